/*
 * Holds plain int working variables and no methods, so any order between writes and reads comes
 * from the code that uses an instance. The class and its fields are package-private, and each
 * field starts at zero in a new instance.
 */
package unnamed;

/**
 * The int words that BitsliceSboxTransform (t...) and StateRound (x...) read and write in place.
 */
final class BitsliceState
{
    /**
     * The t numbering skips t7, t15, t19, t48 and t57; those names are not fields here.
     */
    int t0, t1, t2, t3, t4, t5, t6, t8, t9, t10, t11, t12;
    int t13, t14, t16, t17, t18, t20, t21, t22, t23, t24, t25, t26;
    int t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38;
    int t39, t40, t41, t42, t43, t44, t45, t46, t47, t49, t50, t51;
    int t52, t53, t54, t55, t56, t58, t59, t60, t61, t62, t63, t64;
    int t65, t66, t67, t68, t69, t70, t71, t72, t73, t74, t75, t76;
    int t77, t78, t79, t80, t81, t82, t83, t84, t85, t86, t87, t88;
    int t89, t90, t91, t92, t93, t94, t95, t96, t97, t98, t99, t100;
    int t101, t102, t103, t104, t105, t106, t107, t108, t109, t110, t111, t112;
    int t113, t114, t115, t116, t117, t118, t119, t120, t121, t122, t123, t124;
    int t125, t126, t127, t128, t129, t130, t131, t132, t133, t134, t135, t136;
    int t137, t138, t139, t140, t141, t142, t143, t144, t145, t146, t147, t148;
    int t149, t150, t151, t152, t153, t154, t155, t156, t157, t158, t159, t160;
    int t161, t162, t163, t164;

    /**
     * The x numbering likewise skips x21, x24, x42, x44, x83, x84, x90, x109, x117, x148 and x156.
     * Arithmetic on these fields wraps at 32 bits, as Java int arithmetic does.
     */
    int x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10, x11;
    int x12, x13, x14, x15, x16, x17, x18, x19, x20, x22, x23, x25;
    int x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37;
    int x38, x39, x40, x41, x43, x45, x46, x47, x48, x49, x50, x51;
    int x52, x53, x54, x55, x56, x57, x58, x59, x60, x61, x62, x63;
    int x64, x65, x66, x67, x68, x69, x70, x71, x72, x73, x74, x75;
    int x76, x77, x78, x79, x80, x81, x82, x85, x86, x87, x88, x89;
    int x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102;
    int x103, x104, x105, x106, x107, x108, x110, x111, x112, x113, x114, x115;
    int x116, x118, x119, x120, x121, x122, x123, x124, x125, x126, x127, x128;
    int x129, x130, x131, x132, x133, x134, x135, x136, x137, x138, x139, x140;
    int x141, x142, x143, x144, x145, x146, x147, x149, x150, x151, x152, x153;
    int x154, x155, x157, x158, x159, x160, x161, x162, x163, x164;
}
