/*
 * Declares the operations of an audio output that is configured with a TrackFormat, is fed
 * ByteBuffers stamped with presentation times, is driven through play, pause, flush and reset, and
 * can be asked for its position, pending data and end state. Routing, session, effects, volume,
 * speed and silence skipping are set through separate setters.
 */
package com.google.android.ads;

import android.media.AudioDeviceInfo;

import com.google.android.gms.internal.ads.zzoz;
import com.google.android.gms.internal.ads.zzpa;

import java.nio.ByteBuffer;

public interface AudioSink {
    /**
     * configure and handleBuffer are the only members declared to throw checked exceptions, zzoz
     * and zzpa, so callers of just these two must handle them.
     */
    void configure(TrackFormat format, int specifiedBufferSize, int[] outputChannels) throws zzoz;

    FormatConfig configureFormat(TrackFormat format);

    void enableTunneling();

    void flush();

    PlayerId getPlayerId();

    long getCurrentPositionUs(boolean sourceEnded);

    int getFormatSupport(TrackFormat format);

    boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount) throws zzpa;

    void handleDiscontinuity();

    boolean hasPendingData();

    boolean isEnded();

    void pause();

    void play();

    void reset();

    void setAudioAttributes(AudioAttributes audioAttributes);

    void setAudioSessionId(int audioSessionId);

    void setAuxEffectInfo(AuxEffectInfo auxEffectInfo);

    void setAudioSinkListener(AudioSinkListener listener);

    void setBufferCallback(BufferCallback callback);

    void setPlayerId(PlayerId playerId);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setPreferredDevice(AudioDeviceInfo audioDeviceInfo);

    void setSkipSilence(boolean skipSilence);

    void setVolume(float volume);

    boolean supportsFormat(TrackFormat format);
}
