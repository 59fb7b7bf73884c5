package media.core;

import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.SequenceableLoader;

/**
 * Implementers must also supply every SequenceableLoader member.
 */
public interface MediaPeriodCallback extends SequenceableLoader {

    /**
     * Called when the period has finished preparing.
     *
     * @param mediaPeriod The prepared period.
     */
    void onPeriodPrepared(MediaPeriod mediaPeriod);
}
