package app.clock.settings;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;

import app.channelflow.SpeechHelper;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final Context context;

    public TtsInitListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onInit(int status) {
        // 0 is TextToSpeech.SUCCESS. On failure, ready stays unchanged.
        if (status == 0) {
            final Context context = this.context;
            SpeechHelper.prepare(context);
            SpeechHelper.ready = true;
            if (SpeechHelper.pending != null) {
                // When a request is pending, it runs 3 s later on this thread's looper.
                final Handler handler = new Handler();
                handler.postDelayed(new dispatch.IndexedRunnable(14, this), 3000L);
            }
        }
    }
}
