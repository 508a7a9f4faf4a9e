// Stand-in for ML Kit barcode scanning (not served): a client that holds the formats it looks for.
package com.google.mlkit.vision.barcode

/** A barcode scanner client; formats is a bit mask of barcode format constants (32 is EAN-13). */
class BarcodeScanner internal constructor(val formats: Int)
