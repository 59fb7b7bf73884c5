package media.core;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

/**
 * A root cause for a playback failure.
 *
 * <p>Instances can be created using the factory methods prefixed {@code create*}.
 */

public final class PlaybackException extends Exception {

    /**
     * Set by the factories: 0 for IO, 1 for a renderer, 2 for an unexpected runtime failure, 4 for
     * out of memory.
     */
    public final int type;

    /**
     * Stays -1 unless the instance was created for a renderer.
     */
    public final int rendererIndex;

    /**
     * The {@link Format} the renderer was using at the time of the exception, or null if the
     * exception is not related to a specific {@link Format}.
     */
    @Nullable
    public final Format rendererFormat;

    /**
     * The format support of the renderer for {@link #rendererFormat}, or 4 if it's not related
     * to the format.
     */
    public final int rendererFormatSupport;

    public PlaybackException(
            int type, Throwable cause, int rendererIndex, @Nullable Format rendererFormat, int rendererFormatSupport) {
        super(cause);
        this.type = type;
        this.rendererIndex = rendererIndex;
        this.rendererFormat = rendererFormat;
        this.rendererFormatSupport = rendererFormatSupport;
        SystemClock.elapsedRealtime();
    }

    public PlaybackException(int type, Throwable cause) {
        // For non-renderer failures: no renderer index, no format, and format support 4.
        this(type, cause, -1, null, 4);
    }


    /**
     * Creates an instance of type {@code 0} for an {@link IOException}.
     */
    public static PlaybackException createForIO(IOException cause) {
        return new PlaybackException(0, cause);
    }

    /**
     * Creates an instance of type {@code 1} for a renderer failure.
     *
     * @param cause       The cause of the failure.
     * @param rendererIndex The renderer index the exception originated from.
     * @param format        The {@link Format} the renderer was using at the time of the exception, or
     *                      null if the renderer wasn't using a {@link Format}.
     * @param formatSupport The format support of the renderer for {@code format}. Ignored if {@code
     *                      format} is null.
     * @return The created instance.
     */
    public static PlaybackException createForRenderer(
            Exception cause, int rendererIndex, @Nullable Format format, int formatSupport) {
        // Support is forced to 4 when there is no format, so the passed value only counts
        // alongside a format.
        return new PlaybackException(
                1,
                cause,
                rendererIndex,
                format,
                format == null ? 4 : formatSupport);
    }

    /**
     * Creates an instance of type {@code 2} for a {@link RuntimeException}.
     */
    public static PlaybackException createForUnexpected(
            RuntimeException cause) {
        return new PlaybackException(2, cause);
    }

    /**
     * Creates an instance of type {@code 4} for an {@link OutOfMemoryError}.
     */
    public static PlaybackException createForOutOfMemory(OutOfMemoryError cause) {
        // OutOfMemoryError is an Error, not an Exception. It is accepted because the cause may be
        // any Throwable.
        return new PlaybackException(4, cause);
    }


}
