/*
 * Lists the newspapers of one tab and opens the chosen one. newInstance stores the tab position
 * and the matching key from TabPagerAdapter.categoryKeys; onViewCreated reads article_source.json
 * from assets, takes the array under that key and shows it in a one-column grid. Tapping a paper
 * whose externalFlag is "1" opens its url in ExternalViewActivity, any other paper opens
 * NewsCategoryActivity with the NewsPaper as a Parcelable extra, and each tap logs a
 * NewsPaper_Read event with the paper's name.
 */
package app.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.NewsPaperAdapter;
import app.adapters.TabPagerAdapter;
import app.news.model.NewsPaper;
import app.news.source.NewsSourceReader;

import b.d.a.c.a.c_2;
import app.analytics.events.EventLogger;

import com.telrinex.batayon.App;
import com.telrinex.batayon.R;
import com.telrinex.batayon.activities.ExternalViewActivity;
import com.telrinex.batayon.activities.NewsCategoryActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class NewsPaperFragment extends Fragment {

    public RecyclerView paperList;
    public List<NewsPaper> papers;
    public NewsPaperAdapter paperAdapter;
    public Intent pendingIntent;
    public String paperType;

    public static Fragment newInstance(int position) {
        Fragment fragment = new NewsPaperFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // position must be a valid index into categoryKeys, otherwise
        // ArrayIndexOutOfBoundsException is thrown here before the fragment exists.
        args.putString("newspaper-type", TabPagerAdapter.categoryKeys[position]);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_paper_fragment_tab, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        int position = arguments.getInt("position");
        // The key doubles as the name of the JSON array read in onViewCreated.
        paperType = arguments.getString("newspaper-type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        NewsSourceReader sourceReader = new NewsSourceReader(view.getContext());
        String sourceJSON = sourceReader.readAsset("article_source.json");

        try {
            // On JSONException the trace is printed and papers keeps its previous value, null on
            // first creation, which is then handed to the adapter.
            papers = sourceReader.parseNewsPapers(sourceJSON, paperType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        paperAdapter = new NewsPaperAdapter(view.getContext(), R.layout.newspaper_list_item, papers);

        paperAdapter.h = new c_2.b_2() {
            @Override
            public void a(c_2 adapter, View view, int position) {
                NewsPaper newspaper = (NewsPaper) adapter.m(position);
                // Compared with "1" exactly; a paper loaded by NewsSourceReader always has this
                // flag set, since getString there throws rather than returning null.
                if (newspaper.externalFlag.equals("1")) {
                    pendingIntent = new Intent(App.appContext, ExternalViewActivity.class);
                    pendingIntent.putExtra("webview-url", newspaper.url);
                    pendingIntent.putExtra("appbar-title", newspaper.name);
                } else {
                    pendingIntent = new Intent(view.getContext(), NewsCategoryActivity.class);
                    pendingIntent.putExtra("newsSource", newspaper);
                }
                // pendingIntent is a field and is overwritten on every tap, so it holds only the
                // most recent intent.
                startActivity(pendingIntent);

                HashMap<String, String> eventParams = new HashMap<>();
                eventParams.put("newspaper_name", newspaper.name);
                EventLogger.logEvent("NewsPaper_Read",eventParams);
            }
        };

        paperList = view.findViewById(R.id.newsPaperRecyclerView);
        // A span count of 1 makes the grid a single column.
        paperList.setLayoutManager(new GridLayoutManager(view.getContext(), 1));
        paperList.setAdapter(paperAdapter);
    }
}
