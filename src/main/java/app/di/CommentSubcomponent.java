/*
 * Dagger subcomponent, marked ActivityScoped, that injects CommentActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.goods.comment.CommentActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface CommentSubcomponent extends AndroidInjector<CommentActivity> {

    public abstract class Builder extends AndroidInjector.Builder<CommentActivity> {

        public Builder() {
        }
    }

}
