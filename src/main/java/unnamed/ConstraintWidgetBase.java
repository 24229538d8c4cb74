/*
 * Base for per-axis resolution runs of a constraint widget: each instance holds start and end
 * anchors plus a dimension, and subclasses supply computeSize, addToSolver, reset and isSatisfied.
 * Helper methods map a constraint anchor to the matching resolution anchor of the targeted
 * widget's horizontal or vertical run. They also wire anchors both ways, recording targets on one
 * side and dependencies on the other. applyConstraint turns two resolved targets plus margins into
 * start and end positions. First it resolves a match-constraint dimension through
 * resolveDimension, which picks the size by dimensionMode from the wrap size, the parent run's
 * size, or the other axis through the dimension ratio.
 */
package unnamed;

public abstract class ConstraintWidgetBase implements ConstraintUpdatable {

  /**
   * Owning widget; clampSize reads its min and max sizes, and applyConstraint reads its bias.
   */
  public ConstraintWidgetContainer widget;
  public Solver parent;
  public ResolutionDimension dimension = new ResolutionDimension(this);
  /**
   * Chooses the branch in resolveDimension: 0 clamps the wrap size, 1 takes the smaller of the
   * clamped wrap value and the available space, 2 uses a percent of the parent run, 3 uses the
   * dimension ratio.
   */
  public int dimensionMode;
  public ConstraintWidgetContainer.DimensionBehaviour dimensionBehaviour;

  public int offset = 0;
  public boolean resolved = false;

  public ResolutionAnchor start = new ResolutionAnchor(this);
  public ResolutionAnchor end = new ResolutionAnchor(this);
  public enum Alignment {
    NONE, START, END, CENTER
  }
  public Alignment alignment = Alignment.NONE;

  public ConstraintWidgetBase(ConstraintWidgetContainer widget) {
    this.widget = widget;
  }

  @Override
  public void update(ConstraintUpdatable constraintWidget) {
  }

  public void onAdded(ConstraintUpdatable constraintWidget) {
  }

  public void onRemoved(ConstraintUpdatable constraintWidget) {
  }

  public abstract void computeSize();

  public abstract void addToSolver();

  public abstract void reset();

  public abstract boolean isSatisfied();

  /**
   * The anchor type alone picks the axis, so LEFT and RIGHT map into the horizontal run, while
   * TOP, BASELINE and BOTTOM map into the vertical run. Returns null when nothing is targeted or
   * the type is none of these five.
   */
  public final ResolutionAnchor resolveAnchor(ConstraintAnchor anchor) {
    ConstraintAnchor referencedAnchor = anchor.target;
    if (referencedAnchor == null) {
      return null;
    }
    ConstraintWidgetContainer owner = referencedAnchor.owner;
    switch (referencedAnchor.type) {
      case LEFT:
        return owner.horizontalRun.start;
      case RIGHT:
        return owner.horizontalRun.end;
      case TOP:
        return owner.verticalRun.start;
      case BASELINE:
        return owner.verticalRun.baseline;
      case BOTTOM:
        return owner.verticalRun.end;
    }
    return null;
  }

  /**
   * The axis picks the run, with 0 meaning horizontal, and the type only picks start or end. A
   * BASELINE target falls through to null.
   */
  public final ResolutionAnchor anchorForAxis(ConstraintAnchor anchor, int axis) {
    ConstraintAnchor referencedAnchor = anchor.target;
    if (referencedAnchor == null) {
      return null;
    }
    ConstraintWidgetContainer owner = referencedAnchor.owner;
    ConstraintWidgetBase resolution;
    if (axis == 0) {
      resolution = owner.horizontalRun;
    } else {
      resolution = owner.verticalRun;
    }
    switch (anchor.target.type) {
      case LEFT:
      case TOP:
        return resolution.start;
      case RIGHT:
      case BOTTOM:
        return resolution.end;
    }
    return null;
  }

  /**
   * Links both ways: start lists target so it can read its position, and target lists start as a
   * dependent to notify once it resolves. A later call overwrites the margin.
   */
  public final void connect(ResolutionAnchor start, ResolutionAnchor target, int offset) {
    start.targets.add(target);
    start.margin = offset;
    target.dependencies.add(start);
  }

  /**
   * The offset is stored as a factor applied to a dimension rather than as a fixed margin, and the
   * given dimension also records start as a dependent.
   */
  public final void connectWithDimension(ResolutionAnchor start, ResolutionAnchor target, int offset,
      ResolutionDimension dimension) {
    start.targets.add(target);
    start.targets.add(this.dimension);
    start.marginFactor = offset;
    start.marginDependency = dimension;
    target.dependencies.add(start);
    dimension.dependencies.add(start);
  }

  /**
   * Clamp the dimension with respect to minimum width and maximum width,
   * if present and valid.
   *
   * @return the size or the new clamped value if clamped
   */
  public final int clampSize(int size, int horizontalAxis) {
    // Raises size to the minimum, then lowers it to the maximum only when the maximum is positive,
    // so 0 means no limit. Example: min 10, max 50, size 80 gives 50; with max 0 it gives 80. An
    // axis of 0 uses width limits, anything else height.
    int res;
    if (horizontalAxis == 0) {
      int maxDim = widget.maxWidth;
      res = Math.max(widget.minWidth, size);
      if (maxDim > 0) {
        res = Math.min(maxDim, res);
      }
      if (res == size) {
        return res;
      }
    } else {
      int maxDim = widget.maxHeight;
      res = Math.max(widget.minHeight, size);
      if (maxDim > 0) {
        res = Math.min(maxDim, res);
      }
      if (res == size) {
        return res;
      }
    }
    return res;
  }

  public void applyConstraint(ConstraintUpdatable widget, ConstraintAnchor first,
      ConstraintAnchor second, int horizontalAxis) {
    ResolutionAnchor firstTarget = resolveAnchor(first);
    ResolutionAnchor secondTarget = resolveAnchor(second);
    // Both targets must already be resolved; otherwise nothing changes and the run stays
    // unresolved.
    if (!firstTarget.resolved || !secondTarget.resolved) {
      return;
    }
    int startTarget = firstTarget.value + first.getMargin();
    int endTarget = secondTarget.value - second.getMargin();
    // Example: first target at 0 with margin 8, second at 200 with margin 8, so startTarget is 8,
    // endTarget is 192 and distance is 184.
    int distance = endTarget - startTarget;
    if (!dimension.resolved && dimensionBehaviour == ConstraintWidgetContainer.DimensionBehaviour.MATCH_CONSTRAINT) {
      // we are a match constraint -- just get resolved.
      resolveDimension(horizontalAxis, distance);
    }
    if (dimension.resolved) {
      if (dimension.value == distance) {
        // if we match what's expected, simply use the resolved positions.
        start.resolve(startTarget);
        end.resolve(endTarget);
        return;
      }
      float bias = horizontalAxis == 0 ? this.widget.getHorizontalBiasPercent() : this.widget.getVerticalBiasPercent();
      // When both sides point at the same anchor, margins are dropped and the widget is centered
      // on that point.
      if (firstTarget == secondTarget) {
        startTarget = firstTarget.value;
        endTarget = secondTarget.value;
        bias = 0.5f;
      }
      // Example: targets 0 and 200, dimension 100, bias 0.3: remaining is 100, start is (int)(0 +
      // 0.5 + 30) = 30, end is 130. The 0.5 rounds to nearest.
      int remainingDimension = (endTarget - startTarget - dimension.value);
      start.resolve((int) (startTarget + 0.5f + (remainingDimension * bias)));
      end.resolve(start.value + dimension.value);
    }
  }

  public final void resolveDimension(int orientation, int wrapContentSize) {
    switch (dimensionMode) {
      case 0:
        dimension.resolve(clampSize(wrapContentSize, orientation));
        break;
      case 1:
        int size = clampSize(dimension.wrapValue, orientation);
        // Example: the wrap value clamps to 120 and the available space is 90, so the dimension
        // resolves to 90.
        dimension.resolve(Math.min(size, wrapContentSize));
        break;
      case 2: {
        ConstraintWidgetContainer parentWidget = widget.getParent();
        if (parentWidget != null) {
          ConstraintWidgetBase parent;
          if (orientation == 0) {
            parent = parentWidget.horizontalRun;
          } else {
            parent = parentWidget.verticalRun;
          }
          // Resolves only once the parent run's size is known; otherwise the dimension stays
          // unresolved.
          if (parent.dimension.resolved) {
            float percent = orientation == 0 ? widget.percentWidth : widget.percentHeight;
            // Example: parent 300 with percent 0.5 gives 150, which is then clamped.
            int distance = (int) (parent.dimension.value * percent + 0.5f);
            dimension.resolve(clampSize(distance, orientation));
          }
        }
      }
      break;
      case 3: {
        if (widget.horizontalRun.dimensionBehaviour
            == ConstraintWidgetContainer.DimensionBehaviour.MATCH_CONSTRAINT
            && widget.horizontalRun.dimensionMode == 3
            && widget.verticalRun.dimensionBehaviour
            == ConstraintWidgetContainer.DimensionBehaviour.MATCH_CONSTRAINT
            && widget.verticalRun.dimensionMode == 3) {
          // both sides depend on the ratio, nothing to resolve here
        } else {
          ConstraintWidgetBase source;
          if (orientation == 0) {
            source = widget.verticalRun;
          } else {
            source = widget.horizontalRun;
          }
          if (source.dimension.resolved) {
            float ratio = widget.getDimensionRatio();
            int distance;
            // The vertical axis divides the other axis by the ratio, and the horizontal axis
            // multiplies by it. Example: ratio 2 and height 100 give width 200; ratio 2 and width
            // 200 give height 100. This result is not clamped.
            if (orientation == 1) {
              distance = (int) (source.dimension.value / ratio + 0.5f);
            } else {
              distance = (int) (source.dimension.value * ratio + 0.5f);
            }
            dimension.resolve(distance);
          }
        }
      }
      break;
    }
  }

  /**
   * Returns 0 while unresolved, which callers cannot tell apart from a resolved size of 0.
   */
  public long getResolvedValue() {
    if (dimension.resolved) {
      return dimension.value;
    }
    return 0;
  }

  /**
   * Reports the separate resolved field, not dimension.resolved.
   */
  public boolean isResolved() {
    return resolved;
  }

}
