/*
 * Declares the score submit presenter's two calls: upload one image by path, and submit a goods
 * comment with rating, anonymity flag, text and image URLs.
 */
package score.submit;

import com.eldevik.framework.base.BasePresenter;

import com.google.gson.JsonArray;

public interface ScoreSubmitPresenter extends BasePresenter {
    void uploadImage(String image);

    void submitComment(long ecGoodsId, long goodsId, long ecOrderGoodsId, int level, int isAnonymous, String content, JsonArray imageUrls);
}
