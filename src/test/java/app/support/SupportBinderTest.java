package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;

import app.support.customtabs.CustomTabsCallback;
import app.support.customtabs.CustomTabsService;
import app.support.result.ResultReceiverInterface;
import app.support.result.ResultReceiverWrapper;
import app.support.sidechannel.NotificationSideChannel;

import b.d.a.c.a.e_2;

import com.telrinex.batayon.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SupportBinderTest {
    private static final String TABS = "android.support.customtabs.ICustomTabsService";

    /** A binder in this process that reads back what a proxy wrote, answering with replyInt. */
    static class Reader extends Binder {
        final List<Object> got = new ArrayList<>();
        final String descriptor;
        int replyInt;

        Reader(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            got.add(code);
            if (code == 2) {
                got.add(data.readLong());
            } else if (code == 3 || code == 4) {
                got.add(data.readStrongBinder());
            }
            if (code == 4) {
                got.add(data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null);
                got.add(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data).getString("k") : null);
                got.add(data.createTypedArrayList(Bundle.CREATOR).size());
            } else if (code == 1) {
                got.add(data.readString() + "/" + data.readInt() + "/" + data.readString());
                got.add(data.readInt() != 0 ? Notification.CREATOR.createFromParcel(data).getChannelId() : null);
            }
            if (reply != null) {
                reply.writeNoException();
                reply.writeInt(replyInt);
            }
            return true;
        }
    }

    @Test
    public void proxiesMarshalTheirCalls() throws Exception {
        Reader tabs = new Reader(TABS);
        CustomTabsService service = CustomTabsService.CustomTabsServiceStub.asInterface(tabs);
        tabs.replyInt = 1;
        assertTrue(service.warmup(7L));
        final Binder callbackBinder = new Binder();
        CustomTabsCallback callback = () -> callbackBinder;
        assertTrue(service.newSession(callback));
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        tabs.replyInt = 0;
        assertFalse(service.mayLaunchUrl(callback, Uri.parse("https://a.test/x"), extras, Collections.singletonList(new Bundle())));
        assertEquals(List.of(2, 7L, 3, callbackBinder, 4, callbackBinder, Uri.parse("https://a.test/x"), "v", 1), tabs.got);

        Reader side = new Reader("android.support.v4.app.INotificationSideChannel");
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "1").build();
        NotificationSideChannel.NotificationSideChannelStub.asInterface(side).postNotification("pkg", 5, "tag", notification);
        assertEquals(List.of(1, "pkg/5/tag", "1"), side.got);

        final List<Object> sent = new ArrayList<>();
        ResultReceiverInterface.ResultReceiverInterfaceStub stub = new ResultReceiverInterface.ResultReceiverInterfaceStub() {
            @Override
            public void send(int resultCode, Bundle resultData) {
                sent.add(resultCode);
                sent.add(resultData == null ? null : resultData.getString("k"));
            }
        };
        new ResultReceiverInterface.ResultReceiverInterfaceStub.ResultReceiverInterfaceProxy(stub).send(3, extras);
        new ResultReceiverInterface.ResultReceiverInterfaceStub.ResultReceiverInterfaceProxy(stub).send(4, null);
        assertEquals(List.of(3, "v", 4), sent.subList(0, 3));
        assertNull(sent.get(3));
    }

    @Test
    public void parcelledResultReceiverDelivers() throws Exception {
        final List<Object> results = new ArrayList<>();
        Parcel empty = Parcel.obtain();
        ResultReceiverWrapper receiver = new ResultReceiverWrapper(empty) {
            @Override
            public void dispatchResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
                results.add(resultData.getString("k"));
            }
        };
        Parcel parcel = Parcel.obtain();
        receiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiverWrapper copy = ResultReceiverWrapper.CREATOR.createFromParcel(parcel);
        Bundle data = new Bundle();
        data.putString("k", "done");
        copy.callback.send(9, data);
        assertEquals(List.of(9, "done"), results);
    }

    @Test
    public void loadMoreViewShowsAndHidesItsViews() {
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.load_more_view, null);
        e_2 holder = new e_2(view);
        b.d.a.c.a.h.a loadMore = new b.d.a.c.a.h.a();
        loadMore.c(holder, true);
        loadMore.b(holder, false);
        loadMore.a(holder, false);
        assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_loading_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.load_more_load_end_view).getVisibility());
        loadMore.c(holder, false);
        loadMore.a(holder, true);
        assertEquals(View.GONE, view.findViewById(R.id.load_more_loading_view).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_load_end_view).getVisibility());
    }
}
