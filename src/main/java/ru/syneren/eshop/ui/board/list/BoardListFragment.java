/*
 * Shows board sections in a swipe-to-refresh RecyclerView and turns user actions into navigation.
 * The fragment plugs into BasePresenterFragment by supplying its layout, a presenter, a view-state
 * object, two listener objects and an args serializer. initViews builds the section adapter with
 * two callbacks: BoardPressedReference sends board taps to presenter.onBoardPressed, and
 * BoardSectionSelector sends the board's action to onBoardActionPressed. initViews also wires
 * pull-to-refresh to presenter.onRefresh. The view-state then pushes section lists into that
 * adapter and mirrors the refreshing flag onto the SwipeRefreshLayout. The BoardListActions object
 * maps requests to router NavigationActions, and the BoardListNavigator object opens URLs and
 * shows cart errors.
 */
package ru.syneren.eshop.ui.board.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import ru.eshop.koreyashop.R;
import ru.syneren.eshop.ViewIds;
import ru.syneren.eshop.entity.board.BoardInfo;
import ru.syneren.eshop.entity.board.BoardSection;
import ru.syneren.eshop.presentation.board.BoardListActions;
import ru.syneren.eshop.presentation.board.BoardListNavigator;
import ru.syneren.eshop.presentation.board.BoardListPresenter;
import ru.syneren.eshop.presentation.board.BoardListState;
import ru.syneren.eshop.presentation.board.BoardListView;
import ru.syneren.eshop.ui.ArgsBase;
import ru.syneren.eshop.ui.BasePresenterFragment;
import ru.syneren.eshop.ui.NavigationAction;
import ru.syneren.eshop.ui.board.details.BoardDetailsFragment;
import ru.syneren.eshop.ui.board.list.sections.BoardSectionListAdapter;
import ru.syneren.eshop.ui.catalog.category.CategoryScreen;
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsFragment;
import ru.syneren.eshop.ui.catalog.products.ProductListFragment;
import ru.syneren.eshop.ui.utils.NoFocusRecyclerView;

public final class BoardListFragment
        extends BasePresenterFragment<BoardListView, BoardListNavigator, BoardListState, BoardListActions, BoardListPresenter, BoardListFragment.Args> {

    /**
     * Null until initViews runs; the view-state's setBoardSections dereferences it.
     */
    private BoardSectionListAdapter boardSectionListAdapter;
    /**
     * Every method here builds the target screen's Args and hands it to the router inside a
     * NavigationAction with the flag true.
     */
    private final BoardListActions boardActionsListener = new BoardListActions() {
        @Override
        public void openCatalogItem(String catalogItemId) {
            // Item details are opened with an empty second list and false as the last argument.
            getRouter().navigateTo(new NavigationAction(
                    new CatalogItemDetailsFragment.Args(
                            catalogItemId,
                            CollectionsKt.emptyList(),
                            false
                    ),
                    true
            ));
        }

        @Override
        public void openProducts(List<String> productIds, String pressedPhoto) {
            // Only the product ids are passed on; every other slot of ProductListFragment.Args is
            // null.
            getRouter().navigateTo(new NavigationAction(
                    new ProductListFragment.Args(
                            null,
                            null,
                            productIds,
                            null
                    ),
                    true
            ));
        }

        @Override
        public void openBoard(BoardInfo board) {
            // A board without an id throws NullPointerException here instead of navigating; the
            // whole board is also passed along with its id.
            getRouter().navigateTo(new NavigationAction(
                    new BoardDetailsFragment.Args(
                            Objects.requireNonNull(board.getId()),
                            board,
                            false
                    ),
                    true
            ));
        }

        @Override
        public void openCategory(String catalogCategoryId) {
            // The category id goes in the second slot, and the first slot is null.
            getRouter().navigateTo(new NavigationAction(
                    new CategoryScreen.Args(
                            null,
                            catalogCategoryId
                    ),
                    true
            ));
        }
    };

    private final BoardListNavigator navigationListener = new BoardListNavigator() {
        @Override
        public void openUrl(String url) {
            // Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if none can.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

        @Override
        public void showAddToShoppingCartError() {
            Toast.makeText(getContext(), getString(R.string.addToShoppingCartError), Toast.LENGTH_LONG).show();
        }
    };

    private final int layoutResId = R.layout.board_list_fragment;

    /**
     * Obtained once per fragment from the Args companion and returned by getArgsSerializer.
     */
    private final KSerializer<Args> argsSerializer = Args.Companion.serializer();

    @Override
    public int getLayoutRes() {
        return layoutResId;
    }

    @Override
    protected Toolbar getToolbar() {
        View view = getView();
        // getView is null before the view exists or after it is destroyed, so calling this outside
        // that window throws NullPointerException.
        View findViewById = view == null ? null : view.findViewById(ViewIds.toolbar);
        Objects.requireNonNull(findViewById);
        return (Toolbar) findViewById;
    }

    @Override
    protected BoardListPresenter createPresenter() {
        return new BoardListPresenter();
    }

    @Override
    protected BoardListView createViewState() {
        return new BoardListView() {
            private List<BoardSection> boardSections = CollectionsKt.emptyList();
            // The initial state reports refreshing as true, but the spinner only changes when
            // setRefreshing is called.
            private boolean refreshing = true;

            @Override
            public boolean isRefreshing() {
                return this.refreshing;
            }

            @Override
            public void setRefreshing(boolean refreshing) {
                // A missing view makes the cast chain throw before the flag is stored, so the flag
                // only changes after the spinner has been updated.
                View view = BoardListFragment.this.getView();
                ((SwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refreshLayout))).setRefreshing(refreshing);
                this.refreshing = refreshing;
            }

            @Override
            public void setBoardSections(List<BoardSection> boardSectionList) {
                // Set in initViews. Calling this earlier throws NullPointerException.
                // The list is diffed asynchronously, so the stored list is the last one submitted
                // and may not be on screen yet.
                boardSectionListAdapter.submitList(boardSectionList);
                this.boardSections = boardSectionList;
            }

            @Override
            public List<BoardSection> getBoardSections() {
                return this.boardSections;
            }
        };
    }

    @Override
    protected BoardListActions getNavigationListener() {
        // Supplies the BoardListActions implementation that routes to other screens.
        return boardActionsListener;
    }

    @Override
    protected BoardListNavigator getActions() {
        // Supplies the BoardListNavigator implementation for URLs and error toasts.
        return navigationListener;
    }

    @Override
    public KSerializer<Args> getArgsSerializer() {
        return argsSerializer;
    }

    @Override
    protected void initViews() {
        // Must run before the presenter calls setBoardSections, because the view-state submits
        // lists to this adapter.
        boardSectionListAdapter = new BoardSectionListAdapter(
                getDependencies().getImageLoader(),
                new BoardPressedReference(getPresenter()),
                new BoardSectionSelector()
        );

        View view = getView();
        NoFocusRecyclerView recyclerView = (NoFocusRecyclerView) (view == null ? null : view.findViewById(ViewIds.boardSectionList));
        // Looked up from the fragment view; if the view is absent, the cast yields null and this
        // call throws.
        recyclerView.setAdapter(boardSectionListAdapter);

        // A LinearLayoutManager with default settings lays the sections out as a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) (view == null ? null : view.findViewById(ViewIds.refreshLayout));
        // The pull gesture only asks the presenter to reload; the spinner is turned off later
        // through the view-state's setRefreshing.
        refreshLayout.setOnRefreshListener(() -> refresh(this));

        Context context = refreshLayout.getContext();

        // The spinner colour is read from the theme's colorAccent attribute in the layout's
        // context.
        refreshLayout.setColorSchemeColors(org.jetbrains.anko.ColorsKt.attrColor(context, R.attr.colorAccent));
    }

    private static final void refresh(BoardListFragment fragment) {
        fragment.getPresenter().onRefresh();
    }

    public static final class Args extends ArgsBase<BoardListFragment> {
        public static final BoardListArgsCompanion Companion = new BoardListArgsCompanion(null);

        /**
         * Used by the deserializer; with no required fields, seen & 0 is always 0, so the
         * missing-field exception is never thrown.
         */
        public Args(int seen, SerializationConstructorMarker marker) {
            super();
            if ((seen & 0) != 0) {
                PluginExceptionsKt.throwMissingFieldException(
                        seen,
                        0,
                        BoardListArgsSerializer.INSTANCE.getDescriptor()
                );
            }
        }

        public Args() {
            // Passes BoardListFragmentCreator.INSTANCE to ArgsBase.
            super(BoardListFragmentCreator.INSTANCE);
        }

        public static final void writeSelf(Args self, CompositeEncoder output, SerialDescriptor serialDesc) {
            // Args has no properties, so nothing is written
        }
    }

    /**
     * Adapter callback for a board's action: invoke casts its argument to BoardInfo, so any other
     * type throws ClassCastException, and it returns Unit as Function1 requires.
     */
    private final class BoardSectionSelector extends Lambda implements Function1 {
        public final void select(BoardInfo it) {
            BoardListFragment.this.getPresenter().onBoardActionPressed(it.getAction());
        }

        @Override
        public Object invoke(Object p1) {
            select((BoardInfo) p1);
            return Unit.INSTANCE;
        }

        BoardSectionSelector() {
            // Declares an arity of 1 to match Function1.
            super(1);
        }
    }
}
