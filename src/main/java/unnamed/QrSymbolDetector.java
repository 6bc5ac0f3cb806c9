/*
 * Finds a rectangular code in a binarized image and samples it into a module grid. detect() takes
 * four corners from the white-rectangle detector, reorders them by the number of color changes
 * along each edge, settles their orientation, and re-estimates the fourth corner from the other
 * three. It then nudges all four corners and samples a grid whose size comes from the edge counts.
 * Every measurement counts color changes along a line over the shared image.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * 在二值化图像中定位码区的四个角点，并按角点采样出码格矩阵
 */
public final class QrSymbolDetector {

    //原始图片的位图
    private final com.google.zxing.common.BitMatrix image;
    //码区定位器，寻找码区的角点
    private final WhiteRectangleDetector finderDetector;

    /**
     * The constructor can already throw NotFoundException, passed on from the
     * WhiteRectangleDetector constructor.
     */
    public QrSymbolDetector(com.google.zxing.common.BitMatrix image) throws NotFoundException {

        this.image = image;
        finderDetector = new WhiteRectangleDetector(image);

    }

    // 检测图像中的码区，返回采样得到的码格矩阵和四个角点
    public com.google.zxing.common.DetectorResult detect() throws NotFoundException {

        // 1.寻找码区角点
        com.google.zxing.ResultPoint[] points = finderDetector.detect();
        // 以黑白跳变数最少的边为起点调整角点顺序
        points = orderCornersByDistance(points);
        // 确定角点方向
        expandCorners(points);
        // 通过前三个角点计算第四个角点的位置
        com.google.zxing.ResultPoint bottomRight = computeFourthCorner(points);
        // Null comes back only when both fourth-corner candidates lie outside the image.
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The estimate overwrites only slot 3, after expandCorners has fixed the order.
        points[3] = bottomRight;
        // 修正四个角点的位置
        com.google.zxing.ResultPoint[] cornerPoints = adjustCornerPoints(points);
        // adjustCornerPoints keeps slot order, so these are moved copies of slots 0 to 3, still in
        // the cyclic order built by orderCornersByDistance.
        com.google.zxing.ResultPoint topLeft = cornerPoints[0];
        com.google.zxing.ResultPoint topRight = cornerPoints[1];
        com.google.zxing.ResultPoint bottomLeft = cornerPoints[2];
        com.google.zxing.ResultPoint bottomRight2 = cornerPoints[3];

        // 计算图片中码格的个数（行、列）
        int dimensionX = countModuleTransitions(topLeft, bottomRight2) + 1;
        int dimensionY = countModuleTransitions(bottomLeft, bottomRight2) + 1;
        if ((dimensionX & 0x01) == 1) dimensionX++;
        if ((dimensionY & 0x01) == 1) dimensionY++;
        // Sizes within a 7:4 ratio of each other are treated as square. With 22 and 24, 88<168 and
        // 96<154, so both become 24. With 14 and 26, 104<98 fails, so they stay as they are.
        if (dimensionX * 4 < dimensionY * 7 && dimensionY * 4 < dimensionX * 7) {
            dimensionX = dimensionY = Math.max(dimensionX, dimensionY);
        }
        com.google.zxing.common.BitMatrix bits = sampleBits(image, topLeft, topRight, bottomLeft, bottomRight2,
                dimensionX, dimensionY);

        return new com.google.zxing.common.DetectorResult(bits, new com.google.zxing.ResultPoint[]{topLeft, topRight, bottomLeft, bottomRight2});
    }

    /**
     * 求线段ab上靠近a的分点：从a向b移动ab长度的 1/(collectSize+1)
     *
     * @param a data point
     * @param b data point
     * @return new data point
     */
    private static com.google.zxing.ResultPoint interpolatePoint(com.google.zxing.ResultPoint a, com.google.zxing.ResultPoint b, int collectSize) {
        // Every caller passes (count+1)<<2, which is at least 4. With a=(0,0), b=(10,20) and
        // collectSize 4, the step is (2,4) and the result is (2,4).
        float x = (b.getX() - a.getX()) / (collectSize + 1);
        float y = (b.getY() - a.getY()) / (collectSize + 1);
        float startX = a.getX() + x;
        float startY = a.getY() + y;
        return new com.google.zxing.ResultPoint(startX, startY);
    }

    /**
     * 以中点为基准，坐标点在中点的左边则向左偏移1个像素，右边则向右偏移1个像素，上下方向同理
     */
    private static com.google.zxing.ResultPoint pushOutward(com.google.zxing.ResultPoint point, float x, float y) {
        float px = point.getX();
        float py = point.getY();
        // Each axis moves on its own, and a coordinate equal to the center moves +1. With center
        // (10,10), the point (4,10) becomes (3,11).
        px = px < x ? (px - 1.0f) : (px + 1.0f);
        py = py < y ? (py - 1.0f) : (py + 1.0f);
        return new com.google.zxing.ResultPoint(px, py);
    }

    /**
     * 以黑白跳变数最少的边为起点重新排列角点顺序
     */
//定点排序
    private com.google.zxing.ResultPoint[] orderCornersByDistance(com.google.zxing.ResultPoint[] points) {

        //四个角点的坐标
        com.google.zxing.ResultPoint a = points[0];
        // Slots 3 and 2 are swapped, so the walk a,b,c,d visits input points 0,1,3,2, and the four
        // lines measured below are consecutive sides of that walk.
        com.google.zxing.ResultPoint b = points[1];
        com.google.zxing.ResultPoint c = points[3];
        com.google.zxing.ResultPoint d = points[2];

        //计算ab bc cd da 四条边上的黑白跳变数
        int a1, a2, a3, a4;
        a1 = countModuleTransitions(a, b);
        a2 = countModuleTransitions(b, c);
        a3 = countModuleTransitions(c, d);
        a4 = countModuleTransitions(d, a);

        // a1 doubles as the running minimum, and only strict comparisons replace it, so ties keep
        // the earlier edge. The winning edge always ends up between ret[1] and ret[2]. If bc has
        // the fewest changes, the result is a,b,c,d; if ab does, this default stays.
        com.google.zxing.ResultPoint[] ret = {d, a, b, c};
        //取跳变数最少的边
        if (a1 > a2) {
            ret[0] = a;
            ret[1] = b;
            ret[2] = c;
            ret[3] = d;
            a1 = a2;
        }
        if (a1 > a3) {
            ret[0] = b;
            ret[1] = c;
            ret[2] = d;
            ret[3] = a;
            a1 = a3;
        }
        if (a1 > a4) {
            ret[0] = c;
            ret[1] = d;
            ret[2] = a;
            ret[3] = b;
        }

        return ret;
    }

    /**
     * 判断角点方向，必要时将角点顺序轮换一位
     */
    //定点方向
    private com.google.zxing.ResultPoint[] expandCorners(com.google.zxing.ResultPoint[] corners) {

        com.google.zxing.ResultPoint a = corners[0];
        com.google.zxing.ResultPoint b = corners[1];
        com.google.zxing.ResultPoint c = corners[2];
        com.google.zxing.ResultPoint d = corners[3];

        //ad边上的码格数
        int colSize = countModuleTransitions(a, d) + 1;
        //在bc边上分别取靠近b、c的分点
        com.google.zxing.ResultPoint di = interpolatePoint(b, c, colSize << 2);
        com.google.zxing.ResultPoint de = interpolatePoint(c, b, colSize << 2);


        // The lines run just inside sides ab and cd. If the ab-side line has fewer changes, the
        // order stays; otherwise it rotates one place. The array is changed in place, so detect
        // ignores the return value.
        if (countModuleTransitions(di, a) < countModuleTransitions(de, d)) {
            corners[0] = a;
            corners[1] = b;
            corners[2] = c;
            corners[3] = d;
        } else {
            corners[0] = b;
            corners[1] = c;
            corners[2] = d;
            corners[3] = a;
        }

        return corners;
    }

    /**
     * 推算第四顶点坐标
     *
     * @return 第四顶点，两个候选点都不在图像内时为null
     */
    private com.google.zxing.ResultPoint computeFourthCorner(com.google.zxing.ResultPoint[] corners) {

        com.google.zxing.ResultPoint a = corners[0];
        com.google.zxing.ResultPoint b = corners[1];
        com.google.zxing.ResultPoint c = corners[2];
        com.google.zxing.ResultPoint d = corners[3];

        // a2 and a3 count changes from the points near a and near c to d, and each count scales
        // how far d moves. For example, a2 = 9 shifts d by a tenth of the b-to-c vector.
        int a1 = countModuleTransitions(a, d);
        com.google.zxing.ResultPoint di = interpolatePoint(a, b, (countModuleTransitions(b, d) + 1) << 2);
        com.google.zxing.ResultPoint ec = interpolatePoint(c, b, (a1 + 1) << 2);

        int a2 = countModuleTransitions(di, d);
        int a3 = countModuleTransitions(ec, d);

        //两个候选点分别由d沿bc、ba方向偏移得到，都在图像内时取到di、ec跳变数之和较大者
        com.google.zxing.ResultPoint defo_d = new com.google.zxing.ResultPoint(d.getX() + (c.getX() - b.getX()) / (a2 + 1),
                d.getY() + (c.getY() - b.getY()) / (a2 + 1));

        com.google.zxing.ResultPoint chosen_d = new com.google.zxing.ResultPoint(d.getX() + (a.getX() - b.getX()) / (a3 + 1),
                d.getY() + (a.getY() - b.getY()) / (a3 + 1));

        // If one candidate is off-image, the other is returned without scoring; if both are, the
        // result is null.
        if (!isInImage(defo_d)) {
            if (isInImage(chosen_d)) {
                return chosen_d;
            }
            return null;
        }

        if (!isInImage(chosen_d)) {
            return defo_d;
        }

        int failed_a2 = countModuleTransitions(di, defo_d) + countModuleTransitions(ec, defo_d);
        int failed_a3 = countModuleTransitions(di, chosen_d) + countModuleTransitions(ec, chosen_d);

        // Because the comparison is strict, a tie picks chosen_d.
        return failed_a2 > failed_a3 ? defo_d : chosen_d;
    }

    /**
     * 调整角点位置：先以四点中心为基准向外推1像素，再沿各边向内取分点
     */
    private com.google.zxing.ResultPoint[] adjustCornerPoints(com.google.zxing.ResultPoint[] corners) {

        com.google.zxing.ResultPoint a = corners[0];
        com.google.zxing.ResultPoint b = corners[1];
        com.google.zxing.ResultPoint c = corners[2];
        com.google.zxing.ResultPoint d = corners[3];

        int colSize = countModuleTransitions(a, d) + 1;

        com.google.zxing.ResultPoint di = interpolatePoint(a, b, (countModuleTransitions(c, d) + 1) << 2);
        com.google.zxing.ResultPoint ec = interpolatePoint(c, b, colSize << 2);

        //两个方向上的码格数，取偶数
        int a1 = countModuleTransitions(di, d) + 1;
        int a2 = countModuleTransitions(ec, d) + 1;
        // Counts are made even as in detect, e.g. 21 becomes 22, which gives collectSize 88.
        if ((a1 & 0x01) == 1) a1++;
        if ((a2 & 0x01) == 1) a2++;

        //四个角点的中心
        float cx = (a.getX() + b.getX() + c.getX() + d.getX()) / 4.0f;
        float cy = (a.getY() + b.getY() + c.getY() + d.getY()) / 4.0f;

        com.google.zxing.ResultPoint _a = pushOutward(a, cx, cy);
        com.google.zxing.ResultPoint _b = pushOutward(b, cx, cy);
        com.google.zxing.ResultPoint _c = pushOutward(c, cx, cy);
        com.google.zxing.ResultPoint _d = pushOutward(d, cx, cy);

        com.google.zxing.ResultPoint[] right = new com.google.zxing.ResultPoint[4];
        // Each pushed corner moves 1/(4*a2+1) toward one neighbor, then 1/(4*a1+1) toward its
        // other neighbor. The input array is left unchanged.
        right[0] = interpolatePoint(interpolatePoint(_a, _b, a2 << 2), _d, a1 << 2);
        right[1] = interpolatePoint(interpolatePoint(_b, _a, a2 << 2), _c, a1 << 2);
        right[2] = interpolatePoint(interpolatePoint(_c, _d, a2 << 2), _b, a1 << 2);
        right[3] = interpolatePoint(interpolatePoint(_d, _c, a2 << 2), _a, a1 << 2);
        return right;
    }

    //点是否在图像范围内
    private boolean isInImage(com.google.zxing.ResultPoint data) {
        // x may equal 0 but y must be above 0, so a point on row 0 counts as outside.
        return data.getX() >= 0 &&
                data.getX() < image.getWidth() &&
                data.getY() > 0 &&
                data.getY() < image.getHeight();
    }

    /**
     * 提取位图矩阵
     */
    private static com.google.zxing.common.BitMatrix sampleBits(
            // 原始图片的位图
            com.google.zxing.common.BitMatrix image,
            // 四个角点坐标
            com.google.zxing.ResultPoint topleft, com.google.zxing.ResultPoint bottomLeft,
            com.google.zxing.ResultPoint topRight, com.google.zxing.ResultPoint bottomRight,
            // 图片码格的行、列
            int destinationWidth, int destinationHeight)
            throws NotFoundException {

        com.google.zxing.common.GridSampler samplerGrid = com.google.zxing.common.GridSampler.getInstance();


        // Grid points (0.5,0.5), (w-0.5,0.5), (w-0.5,h-0.5) and (0.5,h-0.5) map to the 1st, 4th,
        // 3rd and 2nd corner arguments, which are slots 0, 3, 2 and 1 from detect. So the width
        // runs along the slot 0-3 edge measured for dimensionX.
        return samplerGrid.sampleGrid(
                image,
                destinationWidth,
                destinationHeight,
                0.5f,
                0.5f,
                destinationWidth - 0.5f,
                0.5f,
                destinationWidth - 0.5f,
                destinationHeight - 0.5f,
                0.5f,
                destinationHeight - 0.5f,
                topleft.getX(),
                topleft.getY(),
                bottomRight.getX(),
                bottomRight.getY(),
                topRight.getX(),
                topRight.getY(),
                bottomLeft.getX(),
                bottomLeft.getY());
    }

    /**
     * 返回两点连线上像素黑白跳变的次数
     */
    private int countModuleTransitions(com.google.zxing.ResultPoint pattern1, com.google.zxing.ResultPoint pattern2) {

        // Coordinates are truncated toward zero before stepping.
        int x1 = (int) pattern1.getX();
        int y1 = (int) pattern1.getY();
        int x2 = (int) pattern2.getX();
        int y2 = (int) pattern2.getY();

        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);
        // Swapping axes for steep lines makes the loop always step one pixel along the longer
        // axis.
        if (steep) {
            int temp = x1;
            x1 = y1;
            y1 = temp;

            temp = x2;
            x2 = y2;
            y2 = temp;
        }

        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        // The error term gains dy on each step. When it turns positive, the shorter axis advances
        // one pixel and dx is subtracted, which keeps the path on the pixels nearest the ideal
        // line.
        int error = -dx / 2;
        int xstep = (x1 < x2) ? 1 : -1;
        int ystep = (y1 < y2) ? 1 : -1;

        //黑白跳变计数
        int patternTransitions = 0;
        // Seeding with the start pixel makes the first comparison a no-op. The end pixel is never
        // read, so black-white-black before the end gives 2.
        boolean currentPixel = image.get(steep ? y1 : x1, steep ? x1 : y1);
        for (int xa = x1, ya = y1; xa != x2; xa += xstep) {
            boolean newColor = image.get(steep ? ya : xa, steep ? xa : ya);
            if (newColor != currentPixel) {
                patternTransitions++;
                currentPixel = newColor;
            }
            error += dy;
            if (error > 0) {
                // Stops if the shorter axis has already reached its end, so it never passes y2.
                if (ya == y2) {
                    break;
                }
                ya += ystep;
                error -= dx;
            }
        }
        return patternTransitions;
    }
}
