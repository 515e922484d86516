/*
 * Tests DefaultRecyclerAdapter through a small subclass, the FooterAdapter that wraps it, and
 * FullyGridLayoutManager. Most checks build and bind view holders by hand through row(), against
 * the RecyclerView made fresh for each test, without any layout pass. Only the FooterAdapter test
 * and the layout manager test attach an adapter to a RecyclerView, and only the last one lays it
 * out inside the activity. The counts checked show how the adapter adds its placeholder and footer
 * rows around the data.
 */
package com.valnono.haide.lib_common.widget.recycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnono.haide.lib_common.R;
import com.valnono.haide.lib_common.widget.layoutmanager.FullyGridLayoutManager;
import com.valnono.haide.lib_common.widget.refreshView.FooterAdapter;
import com.valnono.haide.lib_common.widget.refreshView.LoadingMoreFooter;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListsTest {

    private AppCompatActivity activity;
    /**
     * Parent for the view holders made by row(). Only the last test replaces its vertical
     * LinearLayoutManager.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Minimal adapter. The row layout simple_list_item_1 puts each name into its text1 view, and
     * the fixed empty message lets the tests recognise the placeholder row.
     */
    private static class Names extends DefaultRecyclerAdapter<String> {
        Names(List<String> names) {
            this(names, new LayoutBuilder().setContentLayout(android.R.layout.simple_list_item_1));
        }

        /**
         * Takes a caller's LayoutBuilder, for the tests that change the default layout settings.
         */
        Names(List<String> names, LayoutBuilder builder) {
            super(names, builder);
        }

        @Override
        public void convertEmpty(EmptyListViewHolder holder) {
            holder.setMsg("暂无关注");
        }

        @Override
        public void convertHeaderItem(HeaderRecyclerViewHolder holder, int position) {
        }

        @Override
        public void convertItem(CommonRecyclerViewHolder holder, int position, String item) {
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item);
        }
    }

    private RecyclerView.ViewHolder row(RecyclerView.Adapter adapter, int position) {
        // createViewHolder and bindViewHolder are the public entry points RecyclerView itself
        // uses, so the adapter's own view type and binding logic runs just as it does in a list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void emptyListShowsTheEmptyPageThenTheRows() {
        final List<Integer> clicked = new ArrayList<>();
        Names adapter = new Names(new ArrayList<String>());
        adapter.setOnItemClickListener(new DefaultRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked.add(position);
            }
        });
        // An empty list still has one row, the placeholder page.
        assertEquals(1, adapter.getItemCount());
        View empty = row(adapter, 0).itemView;
        assertEquals("暂无关注", ((TextView) empty.findViewById(R.id.textViewMessage)).getText().toString());

        // After setDatas the placeholder gives way: two names give two rows and no extra row.
        adapter.setDatas(Arrays.asList("张三", "李四"));
        assertEquals(2, adapter.getItemCount());
        View second = row(adapter, 1).itemView;
        assertEquals("李四", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());
        // The second row reports position 1.
        second.performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void withoutThePlaceholderAnEmptyListHasNoRows() {
        Names names = new Names(new ArrayList<String>(), new DefaultRecyclerAdapter.LayoutBuilder()
                .setContentLayout(android.R.layout.simple_list_item_1).setbNeedDefaultLayout(false));
        // With setbNeedDefaultLayout(false) no placeholder row is added, so an empty list counts
        // 0.
        assertEquals(0, names.getItemCount());
    }

    @Test
    public void aListenerSetAfterTheRowsWereBoundHearsTheirClicks() {
        final List<Integer> clicked = new ArrayList<>();
        Names adapter = new Names(Arrays.asList("张三", "李四"));
        View second = row(adapter, 1).itemView;
        adapter.setOnItemClickListener(new DefaultRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clicked.add(position);
            }
        });
        // The row was bound before the listener existed and still reports the click. So the
        // adapter has to look the listener up at click time, not capture it when binding.
        second.performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void everyFooterRowFollowsTheContent() {
        Names names = new Names(Arrays.asList("a", "b", "c"), new DefaultRecyclerAdapter.LayoutBuilder()
                .setContentLayout(android.R.layout.simple_list_item_1)
                .setFooterCount(2).setFooterLayout(android.R.layout.simple_list_item_1));
        // Three content rows plus setFooterCount(2) footers give 3 + 2 = 5 rows.
        assertEquals(5, names.getItemCount());
        assertEquals(DefaultRecyclerAdapter.ITEM_TYPE_CONTENT, names.getItemViewType(2));
        // Positions 3 and 4, after the last content row at 2, both become footer holders.
        assertTrue(row(names, 3) instanceof FooterRecyclerViewHolder);
        assertTrue(row(names, 4) instanceof FooterRecyclerViewHolder);
    }

    @Test
    public void footerAdapterAddsTheLoadingFooterAsAFullRow() {
        Names names = new Names(Arrays.asList("a", "b", "c"));
        LoadingMoreFooter footer = new LoadingMoreFooter(activity);
        RefreshRecyclerView refresh = new RefreshRecyclerView(activity);
        FooterAdapter adapter = new FooterAdapter(refresh, footer, names);
        GridLayoutManager grid = new GridLayoutManager(activity, 3);
        refresh.setLayoutManager(grid);
        refresh.setAdapter(adapter);

        // The wrapper adds exactly one row after the three rows of names: 3 + 1 = 4, with the
        // footer at position 3.
        assertEquals(4, adapter.getItemCount());
        assertTrue(adapter.isFooter(3));
        // The footer row's item view is the very LoadingMoreFooter instance passed in.
        assertSame(footer, adapter.createViewHolder(refresh, adapter.getItemViewType(3)).itemView);
        // In the three-column grid the footer spans all 3 columns, a full row, while content rows
        // keep a span of 1.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(3));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(0));
        RecyclerView.ViewHolder first = adapter.createViewHolder(refresh, adapter.getItemViewType(0));
        // Content positions pass through to the wrapped adapter, which binds its first name, a.
        adapter.bindViewHolder(first, 0);
        assertEquals("a", ((TextView) first.itemView.findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void fullyGridLayoutManagerMeasuresEveryRow() {
        list.setLayoutManager(new FullyGridLayoutManager(activity, 3));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 7;
            }
        });
        // A width of 300 fits three 100-pixel cells per row. The height is left to wrap the
        // content.
        activity.setContentView(list, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs the pending measure and layout pass before the sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Seven cells in three columns make ceil(7 / 3) = 3 rows of 100 pixels, so the wrapped
        // height is 300 and all 7 children are laid out.
        assertEquals(300, list.getHeight());
        assertEquals(7, list.getChildCount());
    }
}
