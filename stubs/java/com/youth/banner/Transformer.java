// Stand-in for the Banner library's (com.youth.banner) API, written for this app.
package com.youth.banner;

/** Page transition style; stored only, pages are swapped by visibility. */
public enum Transformer {
    Default
}
