/*
 * Keeps the signed-in member's session in the private "config" SharedPreferences file: member info
 * as Gson JSON, the login token, a login flag and a few app flags. A lazily created singleton
 * behind Companion.getInstance() opens the preferences once in its constructor. Reads and simple
 * flag writes run on the caller's thread. logout, clearLoginState, saveMemberInfo and
 * fetchMemberInfo do their preference work on the io scheduler and signal completion on the main
 * thread. saveMemberInfo marks a session as logged in, and logout and clearLoginState undo that.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telvitia.common.response.GetMemberInfo;
import com.eldevik.framework.BaseApplication;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class UserSession {
    public static UserSession instance;
    public static final UserSessionCompanion Companion = new UserSessionCompanion();
    /**
     * Opened once from the application context in the constructor; every getter and setter here
     * shares it.
     */
    public SharedPreferences preferences;

    public static final class UserSessionCompanion {

        /**
         * Creates the shared instance on the first call; requireNonNull throws if the field is
         * still null afterwards.
         */
        public final UserSession getInstance() {
            if (UserSession.getInstance() == null) {
                UserSession.setInstance(new UserSession());
            }
            UserSession userSession = UserSession.getInstance();
            Objects.requireNonNull(userSession);
            return userSession;
        }
    }

    /**
     * Static accessor the anonymous subscribers use to reach the enclosing instance's preferences.
     */
    public static final SharedPreferences getPreferences(UserSession userSession) {
        return userSession.preferences;
    }

    public static UserSession getInstance() {
        return instance;
    }

    public static void setInstance(UserSession userSession) {
        instance = userSession;
    }

    /**
     * Removes memberInfo, login_state and login_token on the io scheduler, then completes on the
     * main thread. The first, firstEnter, unsubscribe, code and key_search entries stay, and the
     * caller is not told when removal finishes.
     */
    public final void logout() {
        Observable.create(new ObservableOnSubscribe<GetMemberInfo>() {
            @Override
            public final void subscribe(ObservableEmitter<GetMemberInfo> it) {
                UserSession.getPreferences(UserSession.this)
                        .edit()
                        .remove("memberInfo")
                        .remove("login_state")
                        .remove("login_token")
                        .apply();
                it.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    public final boolean isFirst() {
        return this.preferences.getBoolean("first", false);
    }

    public final boolean isFirstEnter() {
        return this.preferences.getBoolean("firstEnter", false);
    }

    /**
     * Returns null when no member info is stored or the stored string is empty; otherwise it
     * decodes the JSON written by saveMemberInfo. Each call decodes a new object, so changes to it
     * persist only if passed back to saveMemberInfo.
     */
    public final GetMemberInfo getMemberInfo() {
        String memberInfoJson = this.preferences.getString("memberInfo", null);
        return TextUtils.isEmpty(memberInfoJson) ? null : (new GsonBuilder()).create().fromJson(memberInfoJson, GetMemberInfo.class);
    }

    /**
     * Emits the stored member info and then completes, or only completes when none is stored. The
     * read happens on the io scheduler, and the observer's callbacks run on the main thread.
     */
    public final void fetchMemberInfo(final Observer<GetMemberInfo> observer) {
        Observable.create(new  ObservableOnSubscribe<GetMemberInfo>() {
            @Override
            public final void subscribe(ObservableEmitter<GetMemberInfo> it) {
                GetMemberInfo memberInfo = UserSession.this.getMemberInfo();
                if (memberInfo != null) {
                    it.onNext(memberInfo);
                }
                it.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Null when no token has been saved, or after logout or clearLoginState.
     */
    public final String getLoginToken() {
        return this.preferences.getString("login_token", null);
    }

    public final boolean isUnsubscribed() {
        return this.preferences.getBoolean("unsubscribe", false);
    }

    /**
     * Set to true by saveMemberInfo and removed by logout and clearLoginState; false when absent.
     */
    public final boolean isLoggedIn() {
        return this.preferences.getBoolean("login_state", false);
    }

    public final void clearCode() {
        this.preferences.edit().remove("code").apply();
    }

    /**
     * Like logout but keeps the stored member info, dropping only the login flag and the token.
     */
    public final void clearLoginState() {
        Observable.create(new ObservableOnSubscribe<GetMemberInfo>() {
            @Override
            public final void subscribe(ObservableEmitter<GetMemberInfo> it) {
                UserSession.getPreferences(UserSession.this)
                        .edit()
                        .remove("login_state")
                        .remove("login_token")
                        .apply();
                it.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public final void setFirst(boolean isFirst) {
        this.preferences.edit().putBoolean("first", isFirst).apply();
    }

    public final void setFirstEnter(boolean isFirst) {
        this.preferences.edit().putBoolean("firstEnter", isFirst).apply();
    }

    /**
     * Writes the member info JSON, its token as login_token, and login_state true in one edit on
     * the io scheduler, then completes on the main thread. With a null observer the write still
     * happens through a bare subscribe. memberInfo must be non-null, since getToken is called on
     * it.
     */
    public final void saveMemberInfo(final GetMemberInfo memberInfo, Observer<Object> observer) {
        Observable<Object> observable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public final void subscribe(ObservableEmitter<Object> it) {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // getMemberInfo in this process sees the new value as soon as this line returns.
                UserSession.getPreferences(UserSession.this).edit().putString("memberInfo", (new GsonBuilder())
                        .create().toJson(memberInfo)).putString("login_token", memberInfo.getToken()).putBoolean("login_state", true)
                        .apply();
                it.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (observer != null) {
            observable.subscribe(observer);
        } else {
            observable.subscribe();
        }
    }

    /**
     * Overwrites any earlier search key stored under key_search.
     */
    public final void saveSearchKey(String key) {
        this.preferences.edit().putString("key_search", key).apply();
    }

    public final void setUnsubscribed(boolean isUnsubscribed) {
        this.preferences.edit().putBoolean("unsubscribe", isUnsubscribed).apply();
    }

    /**
     * BaseApplication.getInstance() must already be set when the first session is created.
     */
    public UserSession() {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

}
