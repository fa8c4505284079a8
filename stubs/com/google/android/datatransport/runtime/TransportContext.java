// Stand-in for datatransport's TransportContext.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
