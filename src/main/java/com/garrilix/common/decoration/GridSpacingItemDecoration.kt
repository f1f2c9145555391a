package com.garrilix.common.decoration

/** Grid gaps with the same spacing between columns and between rows. */
class GridSpacingItemDecoration(spanCount: Int, spacing: Int, includeEdge: Boolean) :
    GridSpacingItemNewDecoration(spanCount, spacing, spacing, includeEdge)
