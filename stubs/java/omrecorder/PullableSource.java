// Stand-in for OmRecorder (com.kailashdabhi:om-recorder): an AudioRecord made from a config, read in chunks.
package omrecorder;

import android.media.AudioRecord;

public interface PullableSource {
    AudioRecordConfig config();

    int minimumBufferSize();

    /** Makes and starts the AudioRecord. */
    AudioRecord preparedToBePulled();

    class Default implements PullableSource {
        private final AudioRecordConfig config;
        private final int minimumBufferSize;

        public Default(AudioRecordConfig config) {
            this.config = config;
            // Never below 2048 bytes, even when getMinBufferSize returns an error code; OmRecorder
            // uses its result as is.
            this.minimumBufferSize = Math.max(2048, AudioRecord.getMinBufferSize(config.frequency(),
                    config.channelPositionMask(), config.audioEncoding()));
        }

        @Override public AudioRecordConfig config() { return config; }

        @Override public int minimumBufferSize() { return minimumBufferSize; }

        @Override
        public AudioRecord preparedToBePulled() {
            AudioRecord record = new AudioRecord(config.source(), config.frequency(), config.channelPositionMask(),
                    config.audioEncoding(), minimumBufferSize);
            record.startRecording();
            return record;
        }
    }
}
