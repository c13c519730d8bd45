// Stand-in for the maker's ad library (com.ralrevel.xyad) interfaces.AdListener: ad event callbacks; the
// app overrides none and no ads are shown, so none is declared.
package com.ralrevel.xyad.interfaces;

public interface AdListener {
}
