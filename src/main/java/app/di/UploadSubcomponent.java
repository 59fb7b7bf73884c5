/*
 * Dagger subcomponent, marked ActivityScoped, that injects UploadActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.detail.upload.UploadActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface UploadSubcomponent extends AndroidInjector<UploadActivity> {

    public abstract class Builder extends AndroidInjector.Builder<UploadActivity> {

        public Builder() {
        }
    }

}
