/*
 * Dagger subcomponent, marked ActivityScoped, that injects MessageActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.message.MessageActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface MessageSubcomponent extends AndroidInjector<MessageActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MessageActivity> {

        public Builder() {
        }
    }

}
