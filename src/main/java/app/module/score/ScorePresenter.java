/*
 * Contract for loading order goods filtered by a comment flag.
 */
package app.module.score;

import com.eldevik.framework.base.BasePresenter;

public interface ScorePresenter extends BasePresenter {

    void loadGoodsList(int isComment);

}
