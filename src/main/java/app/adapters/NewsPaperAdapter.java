package app.adapters;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.model.NewsPaper;

import b.c.a.h_2;
import b.c.a.i_2;
import b.c.a.m.w.c.l_2;
import b.c.a.m.w.c.q;
import b.d.a.c.a.e_2;

import com.telrinex.batayon.R;

import java.util.List;

public class NewsPaperAdapter extends b.d.a.c.a.c_2 {
    /**
     * The context argument is unused, and the image loader uses the adapter's own q instead.
     */
    public NewsPaperAdapter(Context context, int i, List<NewsPaper> list) {
        super(i, list);
    }

    @Override
    public void i(e_2 holder, Object item) {
        NewsPaper newsPaper = (NewsPaper) item;
        String str = newsPaper.name;
        ((TextView) holder.w(R.id.nameTextView)).setText(str);
        ImageView imageView = (ImageView) holder.w(R.id.photoImageView);
        i_2 requestManager = b.c.a.b_2.d(q);
        // Newspaper logos are bundled in the app's assets.
        Uri uri = Uri.parse("file:///android_asset/images/" + newsPaper.image);
        h_2 builder = requestManager.j();
        builder.J = uri;
        builder.M = true;
        b.c.a.q.a request = (h_2) builder.k(R.drawable.ic_loading_image);
        // Applies a transformation before the image goes into the view.
        b.c.a.q.a transformed = request.i(l_2.a, new q());
        transformed.C = true;
        ((h_2) transformed).y(imageView);
    }
}
