package unnamed;

/**
 * One step over a shared BitsliceState; BitsliceSboxTransform and StateRound implement it.
 */
interface BlockTransform
{
    void permute(byte[] input, byte[] output);
}
