/*
 * A function reference bound to a BoardListPresenter. invoke casts its argument to BoardInfo,
 * calls onBoardPressed on that presenter and returns Unit. The fragment passes it to the section
 * adapter as the board-tap callback.
 */
package ru.syneren.eshop.ui.board.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.syneren.eshop.entity.board.BoardInfo;
import ru.syneren.eshop.presentation.board.BoardListPresenter;

final class BoardPressedReference extends FunctionReferenceImpl implements Function1 {
    public final void onBoardPressed(BoardInfo board) {
        ((BoardListPresenter) receiver).onBoardPressed(board);
    }

    @Override
    public Object invoke(Object p1) {
        onBoardPressed((BoardInfo) p1);
        return Unit.INSTANCE;
    }

    BoardPressedReference(Object receiver) {
        // The receiver must be a BoardListPresenter, because onBoardPressed casts it; the name and
        // signature strings only describe the reference.
        super(1, receiver, BoardListPresenter.class, "onBoardPressed", "onBoardPressed(Lru/syneren/eshop/entity/board/InfoItemWithRelations;)V", 0);
    }
}
