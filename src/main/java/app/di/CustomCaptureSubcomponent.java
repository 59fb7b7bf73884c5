/*
 * Dagger subcomponent, marked ActivityScoped, that injects CustomCaptureActivity; Dagger creates
 * it through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.scan.CustomCaptureActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface CustomCaptureSubcomponent extends AndroidInjector<CustomCaptureActivity> {

    public abstract class Builder extends AndroidInjector.Builder<CustomCaptureActivity> {

        public Builder() {
        }
    }

}
