/*
 * Keeps the top five scores in memory and in the record store. The constructor reads record 1, if
 * there is one, into the array. add() inserts a score in order and then rewrites that same record,
 * or creates it when the store is empty. Read and write errors are ignored, and the array stays as
 * it is, all zeros for a fresh store.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The five best scores, best first, kept in the record store "scores" as one record of five ints.
 */
public final class ScoreTable
{
    private static final String STORE = "scores" ;
    private int[] scores = new int[5] ;

    public ScoreTable()
    {
        try
        {
            RecordStore store = RecordStore.openRecordStore( STORE , true ) ;
            if( store.getNumRecords() > 0 )
            {
                // Record IDs in a new store start at 1, so this is the first and only record that
                // add() writes.
                DataInputStream in = new DataInputStream( new ByteArrayInputStream( store.getRecord( 1 ) ) ) ;
                for( int i = 0 ; i < scores.length ; i++ )
                {
                    scores[i] = in.readInt() ;
                }
            }
            store.closeRecordStore() ;
        }
        catch( Exception e )
        {
        }
    }

    public int[] getScores()
    {
        return scores ;
    }

    // The score takes its place and pushes the lower ones down; the sixth falls off.
    public void add( int score )
    {
        // Example: for 90,70,50,0,0, adding 60 swaps in at index 2 and carries 50 down into index
        // 3, giving 90,70,60,50,0. The strict comparison leaves an equal score below the existing
        // one, and a score of 0 or less never enters.
        for( int i = 0 ; i < scores.length ; i++ )
        {
            if( score > scores[i] )
            {
                int lower = scores[i] ;
                scores[i] = score ;
                score = lower ;
            }
        }
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream() ;
            DataOutputStream out = new DataOutputStream( bytes ) ;
            for( int i = 0 ; i < scores.length ; i++ )
            {
                out.writeInt( scores[i] ) ;
            }
            byte[] record = bytes.toByteArray() ;
            RecordStore store = RecordStore.openRecordStore( STORE , true ) ;
            // The record is overwritten in place, so the store keeps one record.
            if( store.getNumRecords() > 0 )
            {
                store.setRecord( 1 , record , 0 , record.length ) ;
            }
            else
            {
                store.addRecord( record , 0 , record.length ) ;
            }
            store.closeRecordStore() ;
        }
        catch( Exception e )
        {
        }
    }
}
