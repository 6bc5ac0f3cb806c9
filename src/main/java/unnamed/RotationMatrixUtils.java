/*
 * Converts a rotation vector, whose direction is the axis and whose length θ is the angle, into a
 * 3x3 rotation matrix. axisAngleToMatrix picks two coefficients a and b, and fillRotationMatrix
 * then builds R = I + a·K + b·K², where K is the cross-product matrix of the vector.
 */
package unnamed;

public class RotationMatrixUtils {
    private static Vector3 tempVector1 = new Vector3();
    private static Vector3 tempVector2 = new Vector3();
    private static Vector3 tempVector3 = new Vector3();
    private static Vector3 tempVector4 = new Vector3();
    private static Vector3 tempVector5 = new Vector3();
    private static Matrix3x3 tempMatrix1 = new Matrix3x3();
    private static Matrix3x3 tempMatrix2 = new Matrix3x3();
    private static Vector3 tempVector6 = new Vector3();
    private static Vector3 tempVector7 = new Vector3();

    //轴角向量转换为旋转矩阵，小角度时使用近似展开
    public static void axisAngleToMatrix(Vector3 paramVector3, Matrix3x3 paramMatrix3x3) {
        // d1 is θ², d2 is θ; a (d4) is sin θ/θ and b (d3) is (1−cos θ)/θ².
        double d1 = Vector3.dot(paramVector3, paramVector3);
        double d2 = Math.sqrt(d1);
        double d3 = 0.5D;
        double d4 = 1.0D;
        // For tiny θ the division by θ² would lose precision, so a series in θ² is used instead
        // and b stays at 0.5.
        if (d1 < 1.0E-8D) {

            d1 *= 0.1666666716337204D;
            d4 = 1.0D - d1;
        } else if (!(d1 < 1.0E-6D)) {

            // Exact branch, e.g. vector (0,0,π/2): θ²≈2.467, a≈0.637, b≈0.405, giving m00=0,
            // m01=−1, m10=1, a 90° turn about z.
            double d5 = 1.0D / d2;
            d4 = Math.sin(d2) * d5;
            d3 = d5 * d5 * (1.0D - Math.cos(d2));
        } else {

            // Middle band uses a short series in θ² for both coefficients.
            d3 = 0.5D - 0.0416666679084301D * d1;
            d1 *= 0.1666666716337204D;
            d4 = 1.0D - d1 * (1.0D - d1);
        }
        fillRotationMatrix(paramVector3, d4, d3, paramMatrix3x3);
    }

    private static void fillRotationMatrix(Vector3 paramVector3, double paramDouble1, double paramDouble2, Matrix3x3 paramMatrix3x3) {
        double d1 = paramVector3.x * paramVector3.x;
        double d2 = paramVector3.y * paramVector3.y;
        double d3 = paramVector3.z * paramVector3.z;
        // Diagonal terms: 1 minus b times the sum of the other two squared components.
        paramMatrix3x3.set(0, 0, 1.0D - (d2 + d3) * paramDouble2);
        paramMatrix3x3.set(1, 1, 1.0D - (d3 + d1) * paramDouble2);
        paramMatrix3x3.set(2, 2, 1.0D - (d1 + d2) * paramDouble2);
        // Each off-diagonal pair shares the symmetric part b·(product of two components) and adds
        // or subtracts a times the third component.
        double d4 = paramVector3.z * paramDouble1;
        d1 = paramVector3.x * paramVector3.y * paramDouble2;
        paramMatrix3x3.set(0, 1, d1 - d4);
        paramMatrix3x3.set(1, 0, d4 + d1);
        d1 = paramVector3.y * paramDouble1;
        d4 = paramVector3.x * paramVector3.z * paramDouble2;
        paramMatrix3x3.set(0, 2, d1 + d4);
        paramMatrix3x3.set(2, 0, d4 - d1);
        d1 = paramVector3.x * paramDouble1;
        // This overwrites b in place, so it must come after every other use of b.
        paramDouble2 *= paramVector3.y * paramVector3.z;
        paramMatrix3x3.set(1, 2, paramDouble2 - d1);
        paramMatrix3x3.set(2, 1, d1 + paramDouble2);
    }
}
