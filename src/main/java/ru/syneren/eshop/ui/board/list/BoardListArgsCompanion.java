/*
 * Hands out BoardListArgsSerializer.INSTANCE, one shared serializer for BoardListFragment.Args, on
 * every call.
 */
package ru.syneren.eshop.ui.board.list;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.KSerializer;

/**
 * The companion of BoardListFragment.Args: hands out its serializer.
 */
public final class BoardListArgsCompanion {
    /**
     * The marker argument is ignored.
     */
    public BoardListArgsCompanion(DefaultConstructorMarker marker) {
    }

    public final KSerializer<BoardListFragment.Args> serializer() {
        return BoardListArgsSerializer.INSTANCE;
    }
}
