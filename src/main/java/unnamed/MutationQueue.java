/*
 * Declares the operations a store of mutation batches must offer: creating batches, fetching them
 * by id or by document keys, acknowledging and removing them, and holding the write stream's last
 * token.
 */
package unnamed;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stores queued mutation batches and the last stream token of the write stream.
 */
public interface MutationQueue {
      /**
       * The stream token comes with the batch, so acknowledging a batch and recording the token
       * happen in one call.
       */
      void acknowledgeBatch(MutationBatch batch, ByteString streamToken);

      MutationBatch createBatch(Timestamp localWriteTime, ArrayList baseMutations, List mutations);

      MutationBatch getBatch(int batchId);

      ArrayList getBatchesForKeys(Set keys);

      List getAllBatches();

      ByteString getLastStreamToken();

      MutationBatch getNextBatch(int batchId);

      void removeBatch(MutationBatch batch);

      void setLastStreamToken(ByteString streamToken);

      void start();

      void stop();

      int getBatchCount();

}
