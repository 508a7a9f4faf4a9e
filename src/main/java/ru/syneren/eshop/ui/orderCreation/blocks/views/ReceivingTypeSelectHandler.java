/*
 * Kotlin one-argument function object given to ReceivingTypeAdapter. invoke casts its argument to
 * ReceivingType, passes it to the holder's onReceivingTypeSelect through the static accessor, and
 * returns Unit.
 */
package ru.syneren.eshop.ui.orderCreation.blocks.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.syneren.eshop.entity.shoppingCart.ReceivingType;

final class ReceivingTypeSelectHandler extends Lambda implements Function1 {
    final ReceivingTypeBlockHolder outer;

    ReceivingTypeSelectHandler(ReceivingTypeBlockHolder receivingTypeBlockHolder) {
        // An arity of 1 marks this lambda as taking one argument.
        super(1);
        this.outer = receivingTypeBlockHolder;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a ReceivingType fails this cast and throws.
        selectReceivingType((ReceivingType) obj);
        return Unit.INSTANCE;
    }

    public final void selectReceivingType(ReceivingType receivingType) {
        Intrinsics.checkNotNullParameter(receivingType, "receivingType");
        ReceivingTypeBlockHolder.getOnReceivingTypeSelect(this.outer).invoke(receivingType);
    }
}
