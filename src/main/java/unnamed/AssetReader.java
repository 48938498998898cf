/*
 * Loads a text asset into one String, reading it line by line with the default charset and ending
 * every line, including the last, with '\n'.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

    public String readAssetText(Context context, String filename){
        StringBuilder buf=new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader in= null;
        try {
            in = new BufferedReader(new InputStreamReader(assetManager.open(filename)));
            String str;
            while ((str=in.readLine()) != null) {
                buf.append(str).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buf.toString();
    }
}
