/*
 * Serializes and deserializes BoardListFragment.Args as an empty structure through
 * kotlinx.serialization. One shared INSTANCE owns a descriptor with zero elements. serialize opens
 * a structure, delegates to Args.writeSelf, which writes nothing, and closes it. deserialize reads
 * the structure, rejects any element index other than the end marker, and then builds a fresh Args
 * with an empty seen mask.
 */
package ru.syneren.eshop.ui.board.list;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BoardListArgsSerializer implements GeneratedSerializer<BoardListFragment.Args> {
    public static final BoardListArgsSerializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
        INSTANCE = new BoardListArgsSerializer();
        // Assigned after INSTANCE so the descriptor receives a non-null serializer; the trailing 0
        // is the element count, which makes every encoded Args an empty object.
        descriptor = new PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.board.list.BoardListFragment.Args", INSTANCE, 0);
    }

    private BoardListArgsSerializer() { }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public BoardListFragment.Args deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder dec;
        dec = decoder.beginStructure(descriptor);
        // Args has no elements, so any index other than "done" is unknown
        if (!dec.decodeSequentially()) loop0: while (true) {
            int index = dec.decodeElementIndex(descriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, the only index that can legally appear for a
                // type with no elements.
                case -1: break loop0;
                default: throw new UnknownFieldException(index);
            }
        }
        dec.endStructure(descriptor);
        // Seen mask 0 and a null marker; the constructor's missing-field check cannot fire, so
        // decoding either throws above or returns here.
        return new BoardListFragment.Args(0, null);
    }

    @Override
    public void serialize(Encoder encoder, BoardListFragment.Args value) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder enc;
        enc = encoder.beginStructure(descriptor);
        BoardListFragment.Args.writeSelf(value, enc, descriptor);
        enc.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        // There are no elements, so there are no child serializers.
        return new KSerializer[0];
    }
}
