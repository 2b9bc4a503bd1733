// Stand-in for AndroidX's Fragment, over the framework's android.app.Fragment: the framework
// callbacks hand on to the renamed ones the app overrides.
package d.n.d;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 extends Fragment {
    // the arguments
    public Bundle k;
    // set when the destroy callback has run
    public boolean I;

    public void B0(Bundle args) {
        setArguments(args);
        k = args;
    }

    public void I0(m_2 target, int requestCode) {
        setTargetFragment(target, requestCode);
    }

    public void S(Bundle savedInstanceState) {
    }

    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void W() {
        I = true;
    }

    public void m0(View view, Bundle savedInstanceState) {
    }

    public void K0(Intent intent) {
        startActivity(intent);
    }

    public Context m() {
        return getContext();
    }

    public Activity i() {
        return getActivity();
    }

    public String E(int resId) {
        return getString(resId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k = getArguments();
        S(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return V(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m0(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        W();
    }
}
