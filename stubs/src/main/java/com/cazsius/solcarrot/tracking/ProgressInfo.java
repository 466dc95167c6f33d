// SolCarrot stand-in.
package com.cazsius.solcarrot.tracking;

public record ProgressInfo(int foodsEaten) {}
