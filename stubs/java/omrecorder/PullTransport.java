// Stand-in for OmRecorder (com.kailashdabhi:om-recorder): pulls chunks from the source into a stream until
// stopped.
package omrecorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

public interface PullTransport {
    /** Reads the source into the stream until stop(); runs on the calling thread. */
    void start(OutputStream outputStream) throws IOException;

    void stop();

    PullableSource pullableSource();

    class Default implements PullTransport {
        private final PullableSource source;
        private volatile boolean pull;

        public Default(PullableSource source) {
            this.source = source;
        }

        @Override
        public void start(OutputStream outputStream) throws IOException {
            AudioRecord record = source.preparedToBePulled();
            byte[] buffer = new byte[source.minimumBufferSize()];
            AudioRecordConfig config = source.config();
            int channels = Integer.bitCount(config.channelPositionMask()) <= 1 ? 1 : 2;
            double bytesPerMs = config.frequency() * channels * (config.bitsPerSample() / 8) / 1000.0;
            long started = System.currentTimeMillis();
            long total = 0;
            pull = true;
            try {
                while (pull) {
                    int n = record.read(buffer, 0, buffer.length);
                    if (n > 0) outputStream.write(buffer, 0, n);
                    else if (n < 0) throw new IOException("AudioRecord.read failed: " + n);
                    // keep to the sample rate when read() hands data faster than the microphone gives it
                    total += Math.max(n, 0);
                    // This stub sleeps whenever the bytes written run ahead of the clock at the
                    // configured rate, e.g. 44100 Hz mono 16-bit is 88.2 bytes per ms; OmRecorder
                    // just loops on the blocking read.
                    long ahead = (long) (total / bytesPerMs) - (System.currentTimeMillis() - started);
                    if (ahead > 0) sleep(ahead);
                }
            } finally {
                record.stop();
                record.release();
            }
        }

        private void sleep(long ms) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                pull = false;
            }
        }

        @Override
        public void stop() {
            pull = false;
        }

        @Override
        public PullableSource pullableSource() {
            return source;
        }
    }
}
