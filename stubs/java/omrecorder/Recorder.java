// Stand-in for OmRecorder (com.kailashdabhi:om-recorder): a recording that can be started and stopped.
package omrecorder;

import java.io.IOException;

public interface Recorder {
    void startRecording();

    void stopRecording() throws IOException;
}
