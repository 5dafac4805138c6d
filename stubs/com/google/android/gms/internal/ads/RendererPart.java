// Stand-in for the ads SDK's internal render graph: the keys of the signals/renderer provider map.
package com.google.android.gms.internal.ads;

public enum RendererPart {
    SIGNALS,
    RENDERER
}
