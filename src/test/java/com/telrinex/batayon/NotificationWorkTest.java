/*
 * Tests the periodic notification job end to end. Opening the main screen must schedule one job.
 * Running that job through SystemJobService must fetch a news page through a local proxy and post
 * one notification, or none when no paper answers. runJobAnswering sets JVM proxy properties and
 * starts an HTTP server held in the proxy field. stopProxy undoes both after every test, so later
 * tests do not route through a stopped server.
 */
package com.telrinex.batayon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.work.impl.background.systemjob.SystemJobService;

import com.sun.net.httpserver.HttpServer;
import com.telrinex.batayon.activities.ArticleActivity;
import com.telrinex.batayon.activities.MainActivity;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer proxy;

    /**
     * Lists pending jobs from the JobScheduler service, which is where the scheduled periodic work
     * is expected to appear.
     */
    private List<JobInfo> jobs() {
        return ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
    }

    /**
     * Wraps a one-entry map with the key "name" as the work input.
     */
    private static d.e0.f_2 data(String value) {
        return new d.e0.f_2(Collections.singletonMap("name", value));
    }

    @After
    public void stopProxy() {
        // The proxy properties are JVM-wide, so they are cleared even when no server was started.
        for (String p : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
            System.clearProperty(p);
        }
        if (proxy != null) {
            proxy.stop(0);
        }
    }

    @Test
    public void startSchedulesOneJobEveryThreeHours() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<JobInfo> jobs = jobs();
        assertEquals(1, jobs.size());
        // Three hours in milliseconds, 10,800,000, is the expected repeat interval.
        assertEquals(TimeUnit.HOURS.toMillis(3), jobs.get(0).getIntervalMillis());
        // The worker class name travels in the job extras under "worker". runJobAnswering hands
        // those same extras back to the service.
        assertEquals(BatayonNotificationWorker.class.getName(), jobs.get(0).getExtras().getString("worker"));
    }

    private List<Notification> runJobAnswering(String host) throws Exception {
        // Every request of the run goes through this proxy: only the host given is answered, so
        // the worker goes on to other papers until it lands on that one.
        byte[] png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoUmQEAAHNAKUSgAUTAAAAAElFTkSuQmCC", 0);
        byte[] page = ("<div class='left-page-contents'><ul class='main-news-list'><li><h2><a href='/n/1'>"
                + "Headline</a></h2><img src='/p.png'></li></ul></div>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below.
        proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            // The server acts as the proxy for every host, so the Host header tells which paper
            // was asked for. Other hosts get a 404 with length -1, which means no body.
            boolean ours = host.equals(exchange.getRequestHeaders().getFirst("Host"));
            // Paths ending in .png get the image bytes. All other paths get the HTML page, which
            // has one headline linking to /n/1 and an image at /p.png.
            byte[] body = exchange.getRequestURI().getPath().endsWith(".png") ? png : page;
            exchange.sendResponseHeaders(ours ? 200 : 404, ours ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (ours) {
                    out.write(body);
                }
            }
        });
        proxy.start();
        String port = String.valueOf(proxy.getAddress().getPort());
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }

        // The job as the framework runs it: the scheduled extras handed to the job service.
        Utils.schedulePeriodicWork("notificationWork", data("News Update"), 3, false);
        SystemJobService service = Robolectric.setupService(SystemJobService.class);
        // The service is started with only those extras filled in, as the framework would do when
        // the job fires.
        service.onStartJob(new JobParameters(null, null, 0, jobs().get(0).getExtras(), null, null, 0, false, false, false, null, null, null));
        // Polls every 100 ms for up to 300 tries, about 30 seconds, for the worker to finish.
        for (int i = 0; i < 300 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(100);
        }
        assertTrue(shadowOf(service).getIsJobFinished());
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void workerPostsTheArticleWithItsPicture() throws Exception {
        // Only this host is answered, so the posted notification must come from its page.
        List<Notification> posted = runJobAnswering("thesangbad.net");
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("1", n.getChannelId());
        assertEquals("Headline", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("সংবাদ", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.getLargeIcon());
        // The saved intents form a back stack, with MainActivity first and ArticleActivity last,
        // so leaving the article returns to the main screen.
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), intents[0].getComponent().getClassName());
        Intent article = intents[intents.length - 1];
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        // The relative link /n/1 is resolved against the answering host with the http scheme.
        assertEquals("http://thesangbad.net/n/1", article.getStringExtra("newsUrl"));
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void workerEndsWhenNoPaperAnswers() throws Exception {
        // With every host answered by a 404, the job must still finish and post nothing.
        assertTrue(runJobAnswering("nowhere.invalid").isEmpty());
    }
}
