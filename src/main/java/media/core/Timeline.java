package media.core;

import android.util.Pair;

import androidx.annotation.Nullable;

import media.core.source.ads.AdPlaybackState;
import media.core.util.Assertions;

public abstract class Timeline {

    /**
     * Has zero windows and zero periods. Every index lookup throws IndexOutOfBoundsException, and
     * a uid lookup returns -1.
     */
    public static final Timeline EMPTY_TIMELINE = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window2 getWindowWithProjection(
                int windowIndex, Window2 window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Period getPeriodWithIds(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    /**
     * Returns the number of windows in the timeline.
     */
    public abstract int getWindowCount();

    /**
     * Returns the number of periods in the timeline.
     */
    public abstract int getPeriodCount();


    /**
     * Returns the period after periodIndex, crossing into the next window by repeat mode, or -1 at
     * the end. The passed period and window are overwritten as scratch objects.
     */
    public final int getNextPeriodIndex(
            int periodIndex, Period period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        int windowIndex = getPeriod(periodIndex, period).windowIndex;
        // The repeat mode matters only at a window's last period. Inside a window the next period
        // is simply periodIndex + 1.
        if (getWindow(windowIndex, window).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            // A move to another window always lands on that window's first period. With mode 1 the
            // window is the same one, so the result is its own first period, never -1.
            return getWindow(nextWindowIndex, window).firstPeriodIndex;
        }
        return periodIndex + 1;
    }

    /**
     * Returns the index of the window after the window at {@code windowIndex} depending on the {@code
     * repeatMode} and whether shuffling is enabled.
     *
     * @param windowIndex       The reference window index.
     * @param repeatMode        A repeat mode: 0, 1 or 2.
     * @param shuffleModeEnabled Whether shuffling is enabled.
     * @return The index of the next window, or -1 if this is the last window.
     */
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Mode 0 stops after the last window, 1 keeps the same window, and 2 wraps from last to
        // first. Any other value throws IllegalStateException.
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                        ? getFirstWindowIndex(shuffleModeEnabled)
                        : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the index of the window before the window at {@code windowIndex} depending on the {@code
     * repeatMode} and whether shuffling is enabled.
     *
     * @param windowIndex       The reference window index.
     * @param repeatMode        A repeat mode: 0, 1 or 2.
     * @param shuffleModeEnabled Whether shuffling is enabled.
     * @return The index of the previous window, or -1 if this is the first window.
     */
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Mirror of getNextWindowIndex: 0 stops before the first window, 1 stays, and 2 wraps from
        // first to last.
        switch (repeatMode) {
            case 0:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                        ? -1
                        : windowIndex - 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                        ? getLastWindowIndex(shuffleModeEnabled)
                        : windowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns the index of the last window in the playlist for the given shuffle mode.
     *
     * @param shuffleModeEnabled Whether shuffling is enabled.
     * @return The index of the last window in the playlist, or -1 if the playlist
     * is empty.
     */
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        // This base ignores shuffleModeEnabled, so both modes use plain index order. Example: 3
        // windows give 2, and an empty timeline gives -1.
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Returns the index of the first window in the playlist for the given shuffle mode.
     *
     * @param shuffleModeEnabled Whether shuffling is enabled.
     * @return The index of the first window in the playlist, or -1 if the playlist
     * is empty.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // This base also ignores shuffleModeEnabled here: the first window is always index 0.
        return isEmpty() ? -1 : 0;
    }

    /**
     * Returns the window with index {@code windowIndex}, with a default position projection of 0.
     *
     * @param windowIndex The index of the window to retrieve.
     * @param window      A {@link Window2} to be populated.
     * @return The populated {@link Window2}, for convenience.
     */
    public final Window2 getWindow(int windowIndex, Window2 window) {
        // Fills the caller's window with a projection of 0 and returns that same instance.
        return getWindowWithProjection(windowIndex, window, 0);
    }


    /**
     * Returns the window with index {@code windowIndex}.
     *
     * @param windowIndex                The index of the window to retrieve.
     * @param window                     A {@link Window2} to be populated.
     * @param defaultPositionProjectionUs A microseconds value used as a projection to calculate the
     *                                   window's default position.
     * @return The populated {@link Window2}, for convenience.
     */
    public abstract Window2 getWindowWithProjection(
            int windowIndex, Window2 window, long defaultPositionProjectionUs);


    /**
     * Returns a period with the specified index. If {@code setIds} is true, the {@link Period#id} and
     * {@link Period#uid} of the returned period are set.
     *
     * @param periodIndex The index of the period to retrieve.
     * @param period      A {@link Period} to be populated.
     * @param setIds      Whether to set the ids.
     * @return The populated {@link Period}, for convenience.
     */
    public abstract Period getPeriodWithIds(int periodIndex, Period period, boolean setIds);

    public final Period getPeriod(int periodIndex, Period period) {
        // With setIds false, id and uid are not guaranteed to be filled.
        return getPeriodWithIds(periodIndex, period, /* setIds= */ false);
    }

    public Period getPeriodByUid(Object periodUid, Period period) {
        // An unknown uid becomes index -1 and is passed on unchanged. The ids are always filled.
        return getPeriodWithIds(getIndexOfPeriod(periodUid), period, true);
    }

    /**
     * Returns the period position for the given window position, without a default position
     * projection. Same as {@link #getPeriodPositionInternal(Window2, Period, int, long, long)} with a
     * defaultPositionProjectionUs of 0, but the result is checked to be non-null.
     *
     * @param window          A {@link Window2} that will be used for internal calculations.
     * @param period          A {@link Period} that will be used for internal calculations.
     * @param windowIndex     The window index.
     * @param windowPositionUs The window position in microseconds.
     * @return The period uid and the position in that period.
     */
    public final Pair<Object, Long> getPeriodPosition(
            Window2 window, Period period, int windowIndex, long windowPositionUs) {
        // Null can come back only when windowPositionUs is the unset value and the window default
        // is unset too. The assertion rejects that case here.
        Pair<Object, Long> result = getPeriodPositionInternal(window, period, windowIndex, windowPositionUs, 0);
        Assertions.checkNotNull(result);
        return result;
    }

    /**
     * Returns a period position in the window with index {@code windowIndex} projected {@code
     * defaultPositionProjectionUs} microseconds from the start.
     *
     * @param window                     A {@link Window2} that will be used for internal calculations.
     * @param period                     A {@link Period} that will be used for internal calculations.
     * @param windowIndex                The window index.
     * @param windowPositionUs            The window position in microseconds or
     *                                   {@code -9223372036854775807L} for the default position.
     * @param defaultPositionProjectionUs A duration passed on to
     *                                   {@link #getWindowWithProjection(int, Window2, long)}.
     * @return The period position, or null if {@code windowPositionUs} is not set and the window's
     * default position isn't set.
     * @see #getPeriodPosition(Window2, Period, int, long)
     */
    @Nullable
    public final Pair<Object, Long> getPeriodPositionInternal(
            Window2 window, Period period, int windowIndex, long windowPositionUs, long defaultPositionProjectionUs) {
        Assertions.checkIndex(windowIndex, 0, getWindowCount());
        getWindowWithProjection(windowIndex, window, defaultPositionProjectionUs);
        // -9223372036854775807L, which is Long.MIN_VALUE + 1, marks an unset time. An unset
        // request falls back to the window default, and if that is also unset the result is null.
        if (windowPositionUs == -9223372036854775807L) {
            windowPositionUs = window.getDefaultPositionUs();
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        int periodIndex = window.firstPeriodIndex;
        // The window may begin partway into its first period, so that offset is added before the
        // periods are walked.
        long periodPositionUs = window.getPositionInFirstPeriodUs() + windowPositionUs;
        long periodDurationUs = getPeriodWithIds(periodIndex, period, /* setIds= */ true).getDurationUs();
        // Moves forward while the position lies past the current period. It stops at an unknown
        // duration or at the window's last period, so the result can exceed that period's
        // duration. Example: an offset of 2,000,000 plus a window position of 5,000,000 gives
        // 7,000,000. With 4,000,000-long periods, one step leaves 3,000,000 in the next period.
        while (periodDurationUs != -9223372036854775807L
                && periodPositionUs >= periodDurationUs
                && periodIndex < window.lastPeriodIndex) {
            periodPositionUs -= periodDurationUs;
            periodDurationUs = getPeriodWithIds(++periodIndex, period, /* setIds= */ true).getDurationUs();
        }
        // The period was fetched with setIds true. A subclass that still leaves uid null is
        // rejected by checkNotNull.
        Object periodUid = Assertions.checkNotNull(period.uid);
        return Pair.create(periodUid, periodPositionUs);
    }

    /**
     * Whether the given period is the last period of the timeline depending on the {@code repeatMode}
     * and whether shuffling is enabled.
     *
     * @param periodIndex        The index of a period of the timeline.
     * @param period             A {@link Period} that will be used for internal calculations.
     * @param window             A {@link Window2} that will be used for internal calculations.
     * @param repeatMode         A repeat mode.
     * @param shuffleModeEnabled Whether shuffling is enabled.
     * @return Whether the period of the timeline is the last period of the timeline.
     */
    public final boolean isLastPeriod(int periodIndex, Period period, Window2 window, int repeatMode,
                                      boolean shuffleModeEnabled) {
        // For a non-empty timeline, modes 1 and 2 never yield -1, so this is false in those modes.
        return getNextPeriodIndex(periodIndex, period, window, repeatMode, shuffleModeEnabled) == -1;
    }

    /**
     * Returns the index of the period identified by its unique {@code id}, or -1 if
     * the period is not in the timeline.
     *
     * @param uid A unique identifier for a period.
     * @return The index of the period, or -1 if the period was not found.
     */
    public abstract int getIndexOfPeriod(Object uid);

    /**
     * Returns a unique identifier for the period at {@code periodIndex}.
     */
    public abstract Object getUidOfPeriod(int periodIndex);

    /**
     * Returns whether the timeline is empty.
     */
    public final boolean isEmpty() {
        // Emptiness depends on the window count alone, not the period count.
        return getWindowCount() == 0;
    }

    /** Holds information about a window in a {@link Timeline}. */
    public static final class Window2 {


        /** A sentinel {@link #uid} for single-period timelines. */
        public static final Object PLACEHOLDER_UID = new Object();

        /**
         * A unique identifier for the window. Defaults to {@link #PLACEHOLDER_UID}.
         */
        public Object uid;

        /**
         * The tag of the window. May be null. Not necessarily unique.
         */
        @Nullable public Object tag;

        /** The manifest of the window. May be null. */
        @Nullable public Object manifest;

        /** Whether it is possible to seek within this window. */
        public boolean isSeekable;

        /** Whether this window may change when the timeline is updated. */
        public boolean isDynamic;

        /**
         * The index of the first period that belongs to this window.
         */
        public int firstPeriodIndex;

        /**
         * The default position of the window, in microseconds, relative to the start of the window at
         * which to start playback, or {@code -9223372036854775807L} if the default position is unknown.
         */
        public long defaultPositionUs;

        /** The duration of this window in microseconds. */
        public long durationUs;


        /**
         * The index of the last period that belongs to this window.
         */
        public int lastPeriodIndex;

        /**
         * The position of the window in the first period this window contains, in microseconds.
         */
        public long positionInFirstPeriodUs;

        /** Creates window. */
        public Window2() {
            uid = PLACEHOLDER_UID;
        }

        /** Returns {@link #defaultPositionUs} in milliseconds. */
        public long getDefaultPositionMs() {
            // An unset defaultPositionUs is converted like any other value here.
            return Util.usToMs(defaultPositionUs);
        }

        /** Returns {@link #defaultPositionUs} in microseconds. */
        public long getDefaultPositionUs() {
            return defaultPositionUs;
        }

        /** Returns {@link #durationUs} in milliseconds. */
        public long getDurationMs() {
            return Util.usToMs(durationUs);
        }

        /**
         * Returns the position of the window in the first period this window contains, in microseconds.
         */
        public long getPositionInFirstPeriodUs() {
            return positionInFirstPeriodUs;
        }

        /**
         * Sets the data held by this window.
         *
         * @param uid Sets {@link #uid}.
         * @param tag Sets {@link #tag}.
         * @param manifest Sets {@link #manifest}.
         * @param presentationStartTimeMs Not stored.
         * @param windowStartTimeMs Not stored.
         * @param isSeekable Sets {@link #isSeekable}.
         * @param isDynamic Sets {@link #isDynamic}.
         * @param isLive Not stored.
         * @param defaultPositionUs Sets {@link #defaultPositionUs}.
         * @param durationUs Sets {@link #durationUs}.
         * @param firstPeriodIndex Sets {@link #firstPeriodIndex}.
         * @param lastPeriodIndex Sets {@link #lastPeriodIndex}.
         * @param positionInFirstPeriodUs Sets {@link #positionInFirstPeriodUs}.
         * @return This instance, for convenience.
         */
        public Window2 set(Object uid, @Nullable Object tag,
                           @Nullable Object manifest, long presentationStartTimeMs, long windowStartTimeMs,
                           boolean isSeekable, boolean isDynamic, boolean isLive, long defaultPositionUs,
                           long durationUs, int firstPeriodIndex, int lastPeriodIndex, long positionInFirstPeriodUs) {
            // Every stored field is overwritten, so a reused instance keeps nothing from an
            // earlier window. Both start times and isLive are discarded.
            this.uid = uid;
            this.tag = tag;
            this.manifest = manifest;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            return this;
        }
    }

    /** Holds information about a period in a {@link Timeline}. */
    public static final class Period {


        /** An id for the period. Not necessarily unique. */
        @Nullable
        public Object id;

        /**
         * A unique identifier for the period. Null if the period has not been set.
         */
        @Nullable
        public Object uid;

        /**
         * The index of the window to which this period belongs.
         */
        public int windowIndex;

        /** The duration of this period in microseconds. */
        public long durationUs;

        public long positionInWindowUs;
        /**
         * Starts with no ads until a set call supplies an ad state.
         */
        public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;


        /** Returns the duration of this period in microseconds. */
        public long getDurationUs() {
            return durationUs;
        }

        /**
         * Returns the position of this period in the window in milliseconds.
         */
        public long getPositionInWindowMs() {
            return Util.usToMs(positionInWindowUs);
        }

        /**
         * Returns the position of this period in the window in microseconds.
         */
        public long getPositionInWindowUs() {
            return positionInWindowUs;
        }

        /**
         * Sets the data held by this period, without ads.
         *
         * @param id An identifier for the period. Not necessarily unique.
         * @param uid A unique identifier for the period.
         * @param windowIndex Sets {@link #windowIndex}.
         * @param durationUs Sets {@link #durationUs}.
         * @param positionInWindowUs Sets {@link #positionInWindowUs}.
         * @return This instance, for convenience.
         */
        public Period set(
                @Nullable Object id,
                @Nullable Object uid,
                int windowIndex,
                long durationUs,
                long positionInWindowUs) {
            // This overload always resets the ad state to NONE, dropping ads left from an earlier
            // use of the instance.
            return set(
                    id, uid, windowIndex, durationUs, positionInWindowUs,
                    AdPlaybackState.NONE);
        }

        /**
         * Sets the data held by this period.
         *
         * @param id An identifier for the period. Not necessarily unique.
         * @param uid A unique identifier for the period.
         * @param windowIndex Sets {@link #windowIndex}.
         * @param durationUs Sets {@link #durationUs}.
         * @param positionInWindowUs Sets {@link #positionInWindowUs}.
         * @param adPlaybackState Sets {@link #adPlaybackState}.
         * @return This instance, for convenience.
         */
        public Period set(
                @Nullable Object id,
                @Nullable Object uid,
                int windowIndex,
                long durationUs,
                long positionInWindowUs,
                AdPlaybackState adPlaybackState) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            return this;
        }

        /**
         * Returns the number of ad groups in the period.
         */
        public int getAdGroupCount() {
            return adPlaybackState.adGroupCount;
        }

        /**
         * Returns the index of the ad group at or before {@code positionUs}, taking the period duration
         * into account.
         *
         * @param positionUs The period position at which to find an ad group, in microseconds.
         * @return The index of the ad group.
         */
        public int getAdGroupIndexForPositionUs(long positionUs) {
            return adPlaybackState.getAdGroupIndexForPositionUs(positionUs, durationUs);
        }

        /**
         * Returns the index of the next ad group after {@code positionUs}.
         *
         * @param positionUs The period position after which to find an ad group, in microseconds.
         * @return The index of the ad group.
         */
        public int getAdGroupIndexAfterPositionUs(long positionUs) {
            return adPlaybackState.getAdGroupIndexAfterPositionUs(positionUs);
        }

        /**
         * Ad indices are not range-checked, so an index outside the arrays throws
         * ArrayIndexOutOfBoundsException. The result may be -1, which the other ad methods treat
         * as an unknown count.
         */
        public int getAdGroupAdCount(int adGroupIndex) {
            return adPlaybackState.adGroups[adGroupIndex].count;
        }

        /**
         * Returns the state of the specified ad in the specified ad group.
         *
         * @param adGroupIndex The ad group index.
         * @param adIndexInAdGroup The ad index in the ad group.
         * @return The ad state.
         */
        public int getAdState(int adGroupIndex, int adIndexInAdGroup) {
            return adPlaybackState.adGroups[adGroupIndex].getAdState(adIndexInAdGroup);
        }

        /**
         * Returns the duration of the specified ad in the specified ad group, in microseconds, or
         * {@code -9223372036854775807L} if the ad group's count is -1.
         *
         * @param adGroupIndex The ad group index.
         * @param adIndexInAdGroup The ad index in the ad group.
         * @return The duration of the ad.
         */
        public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
            AdPlaybackState.AdGroup adGroup = adPlaybackState.adGroups[adGroupIndex];
            // A count of -1 returns the unset value without reading durationsUs.
            return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
        }

        public long getAdGroupTimeUs(int adGroupIndex) {
            return adPlaybackState.adGroupTimesUs[adGroupIndex];
        }

        /**
         * Returns the duration of the main content within the timeline period, in microseconds.
         */
        public long getContentDurationUs() {
            return adPlaybackState.contentDurationUs;
        }

        /**
         * Returns whether the ad group at index {@code adGroupIndex} has at least one ad remaining to
         * play.
         *
         * @param adGroupIndex The ad group index.
         * @return Whether the ad group at index {@code adGroupIndex} has at least one ad remaining to
         * play.
         */
        public boolean hasUnplayedAds(int adGroupIndex) {
            return !adPlaybackState.adGroups[adGroupIndex].isFullyPlayed();
        }


        /**
         * Returns whether the ad group's count is known (not -1) and the specified ad has a state
         * other than 0.
         *
         * @param adGroupIndex The ad group index.
         * @param adIndexInAdGroup The ad index in the ad group.
         * @return Whether this ad can be played.
         */
        public boolean isAdAvailable(int adGroupIndex, int adIndexInAdGroup) {
            AdPlaybackState.AdGroup adGroup = adPlaybackState.adGroups[adGroupIndex];
            // The count is tested first, so states is read only when the count is known.
            return adGroup.count != -1
                    && adGroup.states[adIndexInAdGroup] != 0;
        }

        public int getAdGroupState(int adGroupIndex) {
            return adPlaybackState.adGroups[adGroupIndex].getState();
        }
    }
}
