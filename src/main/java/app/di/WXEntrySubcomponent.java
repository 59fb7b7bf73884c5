/*
 * Dagger subcomponent, marked ActivityScoped, that injects WXEntryActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.wxapi.WXEntryActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface WXEntrySubcomponent extends AndroidInjector<WXEntryActivity> {

    public abstract class Builder extends AndroidInjector.Builder<WXEntryActivity> {

        public Builder() {
        }
    }

}
