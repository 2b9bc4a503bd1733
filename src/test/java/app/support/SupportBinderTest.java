package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;

import app.support.customtabs.CustomTabsCallback;
import app.support.customtabs.CustomTabsService;
import app.support.result.ResultReceiverWrapper;
import app.support.sidechannel.NotificationSideChannel;

import b.d.a.c.a.e_2;

import com.telrinex.batayon.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportBinderTest {
    /** A binder in this process that reads back what a proxy wrote and answers 1 (true). */
    static class Reader extends Binder {
        /**
         * Transaction codes and decoded arguments, appended in the order they are read, so a test
         * can compare one flat list.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Code 1 is taken as the side-channel call and every other code as a custom-tabs call.
            // A descriptor mismatch makes enforceInterface throw.
            data.enforceInterface(code == 1 ? "android.support.v4.app.INotificationSideChannel"
                    : "android.support.customtabs.ICustomTabsService");
            got.add(code);
            if (code == 2) {
                got.add(data.readLong());
            } else if (code == 4) {
                // A mayLaunchUrl parcel is read in this order: the callback binder, a 1/0 presence
                // flag before the Uri, a flag before the extras Bundle (only its "k" entry is
                // kept), then a typed list of Bundles, of which only the size is kept.
                got.add(data.readStrongBinder());
                got.add(data.readInt() == 1 ? Uri.CREATOR.createFromParcel(data) : null);
                got.add(data.readInt() == 1 ? Bundle.CREATOR.createFromParcel(data).getString("k") : null);
                got.add(data.createTypedArrayList(Bundle.CREATOR).size());
            } else {
                // Package, id and tag are joined with slashes. A presence flag and the
                // Notification follow, and the Notification is reduced to its channel id.
                got.add(data.readString() + "/" + data.readInt() + "/" + data.readString());
                got.add(data.readInt() == 1 ? Notification.CREATOR.createFromParcel(data).getChannelId() : null);
            }
            // A proxy may pass no reply parcel, as for one-way calls. When one is given, writing
            // no exception and then 1 lets the proxy return true.
            if (reply != null) {
                reply.writeNoException();
                reply.writeInt(1);
            }
            return true;
        }
    }

    @Test
    public void proxiesMarshalTheirCalls() throws Exception {
        Reader tabs = new Reader();
        CustomTabsService service = CustomTabsService.CustomTabsServiceStub.asInterface(tabs);
        Binder callbackBinder = new Binder();
        // The callback only supplies its binder, which the proxy writes and the reader records
        // unchanged.
        CustomTabsCallback callback = () -> callbackBinder;
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        assertTrue(service.warmup(7L));
        assertTrue(service.mayLaunchUrl(callback, Uri.parse("https://a.test/x"), extras, List.of(new Bundle(), extras)));
        // Warmup adds code 2 and the long 7. mayLaunchUrl adds code 4, the same binder, the Uri,
        // "v" from the extras, and 2 for the two-Bundle list.
        assertEquals(List.of(2, 7L, 4, callbackBinder, Uri.parse("https://a.test/x"), "v", 2), tabs.got);

        Reader side = new Reader();
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "1").build();
        NotificationSideChannel.NotificationSideChannelStub.asInterface(side).postNotification("pkg", 5, "tag", notification);
        // Channel "1" is the one the notification builder above was given.
        assertEquals(List.of(1, "pkg/5/tag", "1"), side.got);
    }

    @Test
    public void parcelledResultReceiverDelivers() throws Exception {
        final List<Object> results = new ArrayList<>();
        // The override records each result as "code=value of k", or "code=null" when no Bundle is
        // sent.
        ResultReceiverWrapper receiver = new ResultReceiverWrapper(Parcel.obtain()) {
            @Override
            public void dispatchResult(int resultCode, Bundle resultData) {
                results.add(resultCode + "=" + (resultData == null ? null : resultData.getString("k")));
            }
        };
        Parcel parcel = Parcel.obtain();
        // Writing the receiver and reading it back from position 0 gives a copy. Its callback must
        // route each send back to the original's dispatchResult, in the order sent.
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiverWrapper copy = ResultReceiverWrapper.CREATOR.createFromParcel(parcel);
        Bundle data = new Bundle();
        data.putString("k", "done");
        copy.callback.send(9, data);
        copy.callback.send(3, null);
        assertEquals(List.of("9=done", "3=null"), results);
    }

    @Test
    public void loadMoreViewShowsAndHidesItsViews() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.load_more_view, null);
        e_2 holder = new e_2(view);
        // The loop runs once with shown true and once with false. Each pass expects the end and
        // loading views to follow the flag, and the fail view to show its opposite.
        b.d.a.c.a.h.a loadMore = new b.d.a.c.a.h.a();
        for (boolean shown : new boolean[] {true, false}) {
            loadMore.a(holder, shown);
            loadMore.b(holder, !shown);
            loadMore.c(holder, shown);
            assertEquals(shown, view.findViewById(R.id.load_more_load_end_view).getVisibility() == View.VISIBLE);
            assertEquals(!shown, view.findViewById(R.id.load_more_load_fail_view).getVisibility() == View.VISIBLE);
            assertEquals(shown, view.findViewById(R.id.load_more_loading_view).getVisibility() == View.VISIBLE);
        }
    }
}
