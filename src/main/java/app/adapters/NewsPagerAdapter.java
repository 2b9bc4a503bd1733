/*
 * Provides one pager page per news category of a given newspaper. The constructor asks
 * SourceFactory for the NewsSource that matches the newspaper and keeps it. It takes the category
 * list from that source's createSources(). That list then sets the page count, gives each tab its
 * title from the category name, and gives each page a NewsCategoryFragment built from the
 * newspaper and that category. Positions index straight into the list, so they must lie from 0 to
 * size minus one.
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.news.model.NewsCategory;
import app.news.model.NewsPaper;
import app.news.source2.NewsSource;
import app.news.source2.SourceFactory;
import app.news.ui.NewsCategoryFragment;

import java.util.ArrayList;

public class NewsPagerAdapter extends FragmentPagerAdapter {
    public ArrayList<NewsCategory> items;
    public NewsPaper newsPaper;
    public NewsSource viewModel;

    public NewsPagerAdapter(FragmentManager fragmentManager, NewsPaper newsPaper) {
        super(fragmentManager);
        this.newsPaper = newsPaper;
        NewsSource createSource = SourceFactory.create(newsPaper);
        this.viewModel = createSource;
        this.items = createSource.createSources();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.items.get(i).name;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Fragment getItem(int i) {
        return NewsCategoryFragment.newInstance(this.newsPaper, this.items.get(i));
    }
}
