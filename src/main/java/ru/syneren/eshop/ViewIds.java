/*
 * Each field copies the view id of the same name from the R class of the ru.eshop.koreyashop
 * package, so Java code reads its ids from this class. The fields cover the toolbar, the refresh
 * layout, the board section and recommendation lists, and the checkout form's city, address
 * detail, prompt and receiving-type views. Renaming an id in a layout means changing it here as
 * well.
 */
package ru.syneren.eshop;

import ru.eshop.koreyashop.R;

/**
 * The view ids that the Java screens and holders look up, under the names they use.
 */
public final class ViewIds {
    public static final int toolbar = R.id.toolbar;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int boardSectionList = R.id.boardSectionList;
    public static final int recommendationsList = R.id.recommendationsList;
    public static final int cityView = R.id.cityView;
    public static final int addressLayout = R.id.addressLayout;
    public static final int addressEdit = R.id.addressEdit;
    public static final int apartmentLayout = R.id.apartmentLayout;
    public static final int apartmentEdit = R.id.apartmentEdit;
    public static final int intercomNumberLayout = R.id.intercomNumberLayout;
    public static final int intercomNumberEdit = R.id.intercomNumberEdit;
    public static final int entranceLayout = R.id.entranceLayout;
    public static final int entranceEdit = R.id.entranceEdit;
    public static final int floorLayout = R.id.floorLayout;
    public static final int floorEdit = R.id.floorEdit;
    public static final int promptTextView = R.id.promptTextView;
    public static final int receivingTypesRecycler = R.id.receivingTypesRecycler;

    /**
     * The class holds only constants, so no instance is ever made.
     */
    private ViewIds() {
    }
}
