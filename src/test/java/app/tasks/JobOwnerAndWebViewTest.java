/*
 * Checks that JobOwner runs performJob on a thread other than the caller's with the same
 * parameters and then finishes the job without reschedule, and that WebViewLoader puts one WebView
 * into the activity as its content and loads each base64 page into that same view.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowJobService;

@RunWith(RobolectricTestRunner.class)
public class JobOwnerAndWebViewTest {
    public static class RecordingJob extends JobOwner {
        /**
         * Volatile, since the worker thread writes these and the test thread reads them after
         * polling.
         */
        volatile Thread worker;
        volatile JobParameters given;

        @Override
        public void performJob(JobService service, JobParameters params) {
            worker = Thread.currentThread();
            given = params;
        }
    }

    @Test
    public void aJobRunsOffTheMainThreadAndIsFinished() throws Exception {
        RecordingJob job = Robolectric.setupService(RecordingJob.class);
        JobParameters params = new JobParameters(null, null, 7, null, null, null, 0, false, false, false, null, null, null);
        assertTrue(job.onStartJob(params));
        ShadowJobService shadow = shadowOf(job);
        // Polls up to 500 times at 10 ms, about five seconds, for the worker to finish the job.
        for (int i = 0; i < 500 && !shadow.getIsJobFinished(); i++) {
            Thread.sleep(10);
        }
        assertTrue(shadow.getIsJobFinished());
        assertFalse(shadow.getIsRescheduleNeeded());
        assertSame(params, job.given);
        // A different thread shows the work left the test thread.
        assertNotSame(Thread.currentThread(), job.worker);
    }

    @Test
    public void webViewLoaderShowsTheHtmlInTheOwnersWebView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewOwner owner = new WebViewOwner();
        String first = Base64.encodeToString("<p>one</p>".getBytes(), Base64.NO_WRAP);
        // The test runs on Robolectric's main thread, so runOnUiThread runs the loader at once and
        // its effects can be checked on the next line.
        activity.runOnUiThread(new WebViewLoader(owner, activity, first));
        WebView view = WebViewOwner.getWebView(owner);
        assertSame(view, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(first, shadowOf(view).getLastLoadData().data);
        assertEquals("base64", shadowOf(view).getLastLoadData().encoding);

        String second = Base64.encodeToString("<p>two</p>".getBytes(), Base64.NO_WRAP);
        activity.runOnUiThread(new WebViewLoader(owner, activity, second));
        // A second loader reuses the view made by the first.
        assertSame(view, WebViewOwner.getWebView(owner));
        assertEquals(second, shadowOf(view).getLastLoadData().data);
    }
}
