/*
 * Holds one value that other threads can wait for. setValue stores a non-null value and releases
 * the latch, the await methods block until then, and reset arms a fresh latch for the next value.
 */
package concurrency;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingValue<T> 
{
     public volatile CountDownLatch latch = new CountDownLatch(1);
     public T value;

     public T awaitValue()
     {
       try {
       latch.await();
     } catch (InterruptedException e) {
     e.printStackTrace();
     return null;
     }
     return value;
     }

     public T awaitValueTimeout(long timeout, TimeUnit unit)
     {
       try {
       // The timeout result is ignored, so the current value, possibly null, is returned.
       latch.await(timeout,unit);
     } catch (InterruptedException e) {
     e.printStackTrace();
     return null;
     }
     return value;
     }

     
     public T getValue()
     {
         return value;
     }

     public synchronized void reset()
     {
       value = null;
       if (latch.getCount() == 0)
         latch = new CountDownLatch(1);
     }
     
     public synchronized void setValue(T in) 
     {
         if(in == null)
           return;
         this.value = in;
         this.latch.countDown();
     }
}
