/*
 * Decodes a Data Matrix symbol from a binarized image into its text, raw bytes, corner points and
 * metadata. With the PURE_BARCODE hint it treats the image as an axis-aligned symbol and samples
 * module centres directly. Otherwise an AnalyticsListener wraps the black matrix and a
 * RectangleDetector and finds four corner points. It takes the first two sides sorted by
 * TransitionsComparator as the L-shaped finder, then estimates the fourth corner and the grid size
 * before sampling. Both paths hand a module grid to the shared MatrixDecoder, and its output
 * becomes the Result.
 */
package app.barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import app.barcode.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import app.detector.RectangleDetector;
import app.inject.AnalyticsListener;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import app.table.MatrixDecoder;
import tracking.AdjustTracker;
import app.transitions.PointsAndTransitions;
import app.transitions.TransitionsComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DataMatrixReader implements Reader {

    /**
     * A shared empty array reported as the points of a pure-barcode result, which has no detected
     * corners.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * A single decoder instance serves every decode call on this reader.
     */
    public final MatrixDecoder decoder = new MatrixDecoder(0);

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(AnalyticsListener image) throws ChecksumException, FormatException, NotFoundException {
        // Null hints always take the detection path.
        return decode(image, null);
    }

    @Override
    public final Result decode(AnalyticsListener image, Map hints) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult;
        ResultPoint[] points;
        MatrixDecoder matrixDecoder = this.decoder;
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            // Pure barcode: sample each module centre directly from the image.
            BitMatrix bitMatrix = image.getBlackMatrix();
            // These are the outer black pixels of the image; a blank image gives null and raises
            // NotFoundException.
            int[] leftTopBlack = bitMatrix.getTopLeftOnBit();
            int[] rightBottomBlack = bitMatrix.getBottomRightOnBit();
            if (leftTopBlack == null || rightBottomBlack == null) {
                throw NotFoundException.INSTANCE;
            }
            int x = leftTopBlack[0];
            int y = leftTopBlack[1];
            int width = bitMatrix.width;
            // Walks right along the top-left pixel's row while the pixels stay black; the run's
            // length is the module size, e.g. starting at x=10 and stopping at x=14 gives
            // moduleSize 4.
            while (x < width && bitMatrix.get(x, y)) {
                x++;
            }
            // A black run that reaches the right edge leaves no measurable module.
            if (x == width) {
                throw NotFoundException.INSTANCE;
            }
            int moduleSize = x - leftTopBlack[0];
            if (moduleSize == 0) {
                throw NotFoundException.INSTANCE;
            }
            // With top-left (10,20) and bottom-right (89,99) the extent is 80 by 80 pixels, so
            // 4-pixel modules give 20 columns and 20 rows; integer division drops partial modules.
            int matrixHeight = (rightBottomBlack[1] - leftTopBlack[1]) + 1;
            int columns = ((rightBottomBlack[0] - leftTopBlack[0]) + 1) / moduleSize;
            int rows = matrixHeight / moduleSize;
            if (columns <= 0 || rows <= 0) {
                throw NotFoundException.INSTANCE;
            }
            // Half a module shifts each sample to a module's centre, giving left 12 and top 22 in
            // that example.
            int nudge = moduleSize / 2;
            int top = leftTopBlack[1] + nudge;
            int left = leftTopBlack[0] + nudge;
            BitMatrix bits = new BitMatrix(columns, rows);
            for (int row = 0; row < rows; row++) {
                int rowOffset = (row * moduleSize) + top;
                for (int column = 0; column < columns; column++) {
                    // Each black sample sets the matching module in the new grid.
                    if (bitMatrix.get((column * moduleSize) + left, rowOffset)) {
                        bits.set(column, row);
                    }
                }
            }
            decoderResult = matrixDecoder.decode(bits);
            points = NO_POINTS;
        } else {
            // Locate the L-shaped finder pattern and estimate the top-right corner.
            AnalyticsListener detector = new AnalyticsListener(image.getBlackMatrix());
            // Indexes 0 to 3 are the detected corner candidates, and the four sides measured below
            // are A-B, A-C, B-D and C-D.
            ResultPoint[] cornerPoints = ((RectangleDetector) detector.second).detect();
            ResultPoint pointA = cornerPoints[0];
            ResultPoint pointB = cornerPoints[1];
            ResultPoint pointC = cornerPoints[2];
            ResultPoint pointD = cornerPoints[3];
            ArrayList transitions = new ArrayList(4);
            transitions.add(detector.transitionsBetween(pointA, pointB));
            transitions.add(detector.transitionsBetween(pointA, pointC));
            transitions.add(detector.transitionsBetween(pointB, pointD));
            transitions.add(detector.transitionsBetween(pointC, pointD));
            // After sorting with TransitionsComparator, the first two sides are taken as the solid
            // arms of the L.
            Collections.sort(transitions, new TransitionsComparator());
            PointsAndTransitions lSideOne = (PointsAndTransitions) transitions.get(0);
            PointsAndTransitions lSideTwo = (PointsAndTransitions) transitions.get(1);
            // Counts how many of the two chosen sides each endpoint belongs to.
            HashMap pointCount = new HashMap();
            AnalyticsListener.increment(pointCount, lSideOne.from);
            AnalyticsListener.increment(pointCount, lSideOne.to);
            AnalyticsListener.increment(pointCount, lSideTwo.from);
            AnalyticsListener.increment(pointCount, lSideTwo.to);
            ResultPoint firstCorner = null;
            ResultPoint sharedCorner = null;
            ResultPoint otherCorner = null;
            for (Map.Entry entry : (Set<Map.Entry>) pointCount.entrySet()) {
                ResultPoint point = (ResultPoint) entry.getKey();
                // The corner shared by both sides of the L is counted twice.
                if (((Integer) entry.getValue()).intValue() == 2) {
                    sharedCorner = point;
                    continue;
                }
                // Of the points counted once, the first seen becomes firstCorner and the last seen
                // becomes otherCorner, since the later assignment overwrites it.
                if (firstCorner == null) {
                    firstCorner = point;
                    continue;
                }
                otherCorner = point;
            }
            // Fails unless the two sides share exactly one corner and each side has a separate
            // other end.
            if (firstCorner == null || sharedCorner == null || otherCorner == null) {
                throw NotFoundException.INSTANCE;
            }
            ResultPoint[] corners = {firstCorner, sharedCorner, otherCorner};
            // orderBestPatterns puts the vertex between the other two points in the middle slot
            // and orders the outer two by orientation, yielding bottomRight, bottomLeft and
            // topLeft.
            ResultPoint.orderBestPatterns(corners);
            ResultPoint bottomRight = corners[0];
            ResultPoint bottomLeft = corners[1];
            ResultPoint topLeft = corners[2];
            // The corner that is not part of the L becomes the top-right estimate.
            if (pointCount.containsKey(pointA)) {
                // If pointA is already an L corner, it is replaced by the first of B, C or D found
                // outside the count; otherwise A itself is the fourth corner.
                pointA = !pointCount.containsKey(pointB) ? pointB : !pointCount.containsKey(pointC) ? pointC : pointD;
            }
            PointsAndTransitions topTransitions = detector.transitionsBetween(topLeft, pointA);
            PointsAndTransitions rightTransitions = detector.transitionsBetween(bottomRight, pointA);
            int topCount = topTransitions.transitions;
            // Odd transition counts are rounded up to even and then 2 is added, so 15 and 16
            // transitions both give 18.
            int dimensionTop = ((topCount & 1) == 1 ? topCount + 1 : topCount) + 2;
            int rightCount = rightTransitions.transitions;
            int dimensionRight = ((rightCount & 1) == 1 ? rightCount + 1 : rightCount) + 2;
            float topLeftY = topLeft.y;
            float topLeftX = topLeft.x;
            float topRightY = pointA.y;
            float topRightX = pointA.x;
            float bottomRightY = bottomRight.y;
            float bottomRightX = bottomRight.x;
            BitMatrix bits;
            // The symbol is square when neither dimension reaches 7/4 of the other: 18 and 20
            // pass, but 12 and 26 fail because 26*4=104 is not below 12*7=84.
            if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
                // Square symbol.
                int min = Math.min(dimensionRight, dimensionTop);
                float bottomLength = AdjustTracker.round(ResultPoint.distance(bottomLeft, bottomRight));
                float minDimension = min;
                // Approximate module size: the bottom side's rounded length divided by the smaller
                // dimension.
                float topStep = bottomLength / minDimension;
                float topLength = AdjustTracker.round(ResultPoint.distance(topLeft, pointA));
                // Pushes the top-right estimate one module further along the top edge's direction;
                // candidate2 does the same along the right edge.
                ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * topStep + topRightX, topStep * ((topRightY - topLeftY) / topLength) + topRightY);
                float rightStep = AdjustTracker.round(ResultPoint.distance(bottomLeft, topLeft)) / minDimension;
                float rightLength = AdjustTracker.round(ResultPoint.distance(bottomRight, pointA));
                ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * rightStep + topRightX, rightStep * ((topRightY - bottomRightY) / rightLength) + topRightY);
                // If neither candidate passes isValid, the estimate is kept; if only one passes,
                // that one is used. If both pass, the one whose top and right transition counts
                // are closer wins, and ties go to candidate1.
                if (!detector.isValid(candidate1)) {
                    if (!detector.isValid(candidate2)) {
                        candidate2 = null;
                    }
                } else if (detector.isValid(candidate2)) {
                    PointsAndTransitions topToFirst = detector.transitionsBetween(topLeft, candidate1);
                    PointsAndTransitions rightToFirst = detector.transitionsBetween(bottomRight, candidate1);
                    int difference = Math.abs(topToFirst.transitions - rightToFirst.transitions);
                    PointsAndTransitions topToSecond = detector.transitionsBetween(topLeft, candidate2);
                    PointsAndTransitions rightToSecond = detector.transitionsBetween(bottomRight, candidate2);
                    if (difference <= Math.abs(topToSecond.transitions - rightToSecond.transitions)) {
                        candidate2 = candidate1;
                    }
                } else {
                    candidate2 = candidate1;
                }
                if (candidate2 != null) {
                    pointA = candidate2;
                }
                PointsAndTransitions topSide = detector.transitionsBetween(topLeft, pointA);
                PointsAndTransitions rightSide = detector.transitionsBetween(bottomRight, pointA);
                // The larger transition count plus one, rounded up to even, so 16 and 17 both give
                // 18.
                int dimension = Math.max(topSide.transitions, rightSide.transitions) + 1;
                int dimensionCorrected = (dimension & 1) == 1 ? dimension + 1 : dimension;
                bits = AnalyticsListener.sampleGrid((BitMatrix) detector.first, topLeft, bottomLeft, bottomRight, pointA, dimensionCorrected, dimensionCorrected);
            } else {
                // Rectangular symbol.
                float topStep = (float) AdjustTracker.round(ResultPoint.distance(bottomLeft, bottomRight)) / dimensionTop;
                float topLength = AdjustTracker.round(ResultPoint.distance(topLeft, pointA));
                ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * topStep + topRightX, topStep * ((topRightY - topLeftY) / topLength) + topRightY);
                float rightStep = (float) AdjustTracker.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionRight;
                float rightLength = AdjustTracker.round(ResultPoint.distance(bottomRight, pointA));
                ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * rightStep + topRightX, rightStep * ((topRightY - bottomRightY) / rightLength) + topRightY);
                // If only candidate2 is valid it is copied into candidate1; if neither is valid,
                // candidate1 becomes null and the estimate stays.
                if (!detector.isValid(candidate1)) {
                    if (!detector.isValid(candidate2)) {
                        candidate1 = null;
                    } else {
                        candidate1 = candidate2;
                    }
                } else if (detector.isValid(candidate2)) {
                    // When both candidates are valid, the one whose transition counts stray less
                    // in total from dimensionTop and dimensionRight wins, with ties keeping
                    // candidate1.
                    int topDifference = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate1).transitions);
                    int firstDifference = Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate1).transitions) + topDifference;
                    int secondTopDifference = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate2).transitions);
                    if (firstDifference > Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate2).transitions) + secondTopDifference) {
                        candidate1 = candidate2;
                    }
                }
                if (candidate1 != null) {
                    pointA = candidate1;
                }
                PointsAndTransitions topSide = detector.transitionsBetween(topLeft, pointA);
                PointsAndTransitions rightSide = detector.transitionsBetween(bottomRight, pointA);
                int topSideCount = topSide.transitions;
                // Each side rounds its own count up to even without the +1 of the square case, so
                // 17 gives 18 and 16 stays 16.
                int dimensionTopCorrected = (topSideCount & 1) == 1 ? topSideCount + 1 : topSideCount;
                int rightSideCount = rightSide.transitions;
                int dimensionRightCorrected = (rightSideCount & 1) == 1 ? rightSideCount + 1 : rightSideCount;
                bits = AnalyticsListener.sampleGrid((BitMatrix) detector.first, topLeft, bottomLeft, bottomRight, pointA, dimensionTopCorrected, dimensionRightCorrected);
            }
            // Pairs the sampled grid with its four corners; getBits and second give them back for
            // decoding and for the Result.
            AnalyticsListener detectorResult = new AnalyticsListener(bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, pointA}, 22);
            decoderResult = matrixDecoder.decode(detectorResult.getBits());
            points = (ResultPoint[]) detectorResult.second;
        }
        // The text, raw bytes, points and DATA_MATRIX format go into the Result; byte segments and
        // the error-correction level are attached only when the decoder produced them.
        Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
        List byteSegments = (List) decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = (String) decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }
}
