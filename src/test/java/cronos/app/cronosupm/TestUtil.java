package cronos.app.cronosupm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

/** Waits used by the tests: the app does its work on its own threads and posts to the main looper. */
public final class TestUtil {

    private TestUtil() {
    }

    /** Runs the main looper until the condition holds, failing after the given seconds. */
    public static void waitFor(String what, int seconds, Callable<Boolean> condition) throws Exception {
        // Deadline in wall-clock milliseconds; the multiply is done in long, so large second
        // counts cannot overflow int.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!Boolean.TRUE.equals(condition.call())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Idling runs what the app's threads have posted to the main looper; the sleep gives
            // those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last run, so work posted just as the condition turned true has finished before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the work on another thread, as the app does its database work, and returns its result. */
    public static <T> T offMain(Callable<T> work) throws Exception {
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(work);
        new Thread(task).start();
        // A hung task fails the test after 20 seconds instead of blocking it; an exception thrown
        // by the work comes back wrapped in an ExecutionException.
        return task.get(20, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The first value a LiveData delivers to an observer. */
    public static <T> T valueOf(LiveData<T> liveData) throws Exception {
        // One-element arrays, because the lambda can only capture effectively final locals.
        Object[] box = new Object[1];
        boolean[] set = new boolean[1];
        // The observer is never removed and overwrites the box on every delivery, so the value
        // returned is the last one delivered when the wait ends.
        liveData.observeForever(value -> {
            box[0] = value;
            set[0] = true;
        });
        waitFor("LiveData value", 10, () -> set[0]);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }
}
