/*
 * Holds a fragment reference and, when run, rewrites that fragment's clickBlocked flag.
 */
package unnamed;

    public class TotalMenuFragmentClickReleaseRunnable
            implements Runnable
    {

        @Override
        public void run()
        {
            // The flag becomes true only when the decoded text parses to a number above 1, and a
            // non-numeric result makes parseInt throw.
            owner.clickBlocked = Integer.parseInt(StringDecoder.decodeBytesKeyI(-2125478349, new byte[] {
        52
    }, -2070219182, -1454528610, 1326246690)) > 1;
        }

        final TotalMenuFragment owner;

        TotalMenuFragmentClickReleaseRunnable(TotalMenuFragment fragment)
        {
            owner = fragment;
        }
    }
