package ru.syneren.eshop.ui.discount.scanner;

import c.b.d.a.a.a;
import c.b.d.a.a.b_2;
import c.b.d.a.a.c_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda; INSTANCE is shared, but each invoke builds a new client.
 */
final class ClientProvider extends Lambda<a> implements Function0<a> {
   public static final ClientProvider INSTANCE;

   static {
      ClientProvider provider = new ClientProvider();
      INSTANCE = provider;
   }

   ClientProvider() {
      super(0);
   }

   @Override
   public final a invoke() {
      a client = c_2.a((new b_2.a()).b(32).a());
      // Throws if the factory returns null, so callers never receive null.
      Intrinsics.checkNotNullExpressionValue(client, "getClient(\n            B…       .build()\n        )");
      return client;
   }
}
