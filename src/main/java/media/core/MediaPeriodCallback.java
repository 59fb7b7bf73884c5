package media.core;

import media.core.source.MediaPeriod;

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
