package app.adapters;

import app.news.model.NewsCategory;
import app.news.model.NewsPaper;
import app.news.source2.NewsSource;
import app.news.source2.SourceFactory;
import app.news.ui.NewsCategoryFragment;

import d.n.d.b0;
import d.n.d.g0;
import d.n.d.m_2;

import java.util.ArrayList;

/**
 * One page per category, in the order the source for this paper returns them.
 */
public class NewsPagerAdapter extends g0 {
    public ArrayList<NewsCategory> items;
    public NewsPaper newsPaper;
    public NewsSource viewModel;

    public NewsPagerAdapter(b0 fragmentManager, NewsPaper newsPaper) {
        super(fragmentManager);
        this.newsPaper = newsPaper;
        // The source is created once per adapter, so the category list is fixed at construction.
        NewsSource createSource = SourceFactory.create(newsPaper);
        this.viewModel = createSource;
        this.items = createSource.createSources();
    }

    @Override
    public CharSequence d(int i) {
        return this.items.get(i).name;
    }

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public m_2 f(int i) {
        return NewsCategoryFragment.newInstance(this.newsPaper, this.items.get(i));
    }
}
