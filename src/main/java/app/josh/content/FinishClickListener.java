/*
 * Dialog button handler that closes the given reader screen by calling its finish method,
 * whichever button it is attached to was pressed.
 */
package app.josh.content;

import android.content.DialogInterface;

import com.bravador.joshstatusapp.Joshmodelclass.JoshContentReadernew;

public class FinishClickListener implements DialogInterface.OnClickListener {

    public final JoshContentReadernew reader;

    public FinishClickListener(JoshContentReadernew reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        reader.finish();
    }

}
